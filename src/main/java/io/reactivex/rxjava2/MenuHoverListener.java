/*
 * Schedules or cancels the pending hover action for an item of a menu.
 */
package io.reactivex.rxjava2;

import android.view.MenuItem;

public interface MenuHoverListener {
  void scheduleDismiss(MenuModel menu, MenuItemModel item);

  void cancelPending(MenuModel menu, MenuItem item);
}
