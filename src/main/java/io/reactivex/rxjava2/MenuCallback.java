/*
 * Told when an item of a menu is selected and when the menu closes.
 */
package io.reactivex.rxjava2;

import android.view.MenuItem;

public interface MenuCallback {
  boolean onMenuItemSelected(MenuModel menu, MenuItem item);

  void onMenuClosed(MenuModel menu);
}
