/*
 * Tests two DelegatingHolder roles on menu objects. One schedules a hover-opened submenu of a
 * CascadingMenu on the main looper. The other routes item selections and close events from an
 * ActionMenuView, through its listener, to a Toolbar and its menu providers. MenuActivity accepts
 * only item id 7, which gives the routing test a known yes and no.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The cascading submenu on hover and action-menu item routing. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  public static class MenuActivity extends Activity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      return item.getItemId() == 7;
    }
  }

  /**
   * Runs every main-looper task that falls due within the next millis of fake time, so the tests
   * control exactly when delayed posts run.
   */
  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void hoverOpensTheSubmenuAfter200Ms() {
    CascadingMenu cascading = new CascadingMenu();
    MenuModel root = new MenuModel();
    MenuModel next = new MenuModel();
    next.showing = true;
    cascading.showingMenus.add(new CascadingMenuEntry(root));
    cascading.showingMenus.add(new CascadingMenuEntry(next));
    MenuItemModel item = new MenuItemModel();
    item.subMenu = new MenuModel();
    DelegatingHolder hover = new DelegatingHolder(cascading);

    // The pending open for root is cancelled before it runs, so after a full 200 ms the already
    // open next menu is still showing.
    hover.scheduleDismiss(root, item);
    hover.cancelPending(root, null);
    idle(200);
    assertTrue(next.showing);

    // With the item disabled, the next menu is closed within 200 ms but the item's own submenu is
    // not opened.
    item.enabled = false;
    hover.scheduleDismiss(root, item);
    idle(200);
    assertFalse(next.showing);
    assertFalse(item.subMenu.showing);

    // Once the item is enabled again, the submenu opens exactly at the 200 ms mark: it is still
    // closed at 199 ms and open one millisecond later.
    item.enabled = true;
    hover.scheduleDismiss(root, item);
    idle(199);
    assertFalse(item.subMenu.showing);
    idle(1);
    assertTrue(item.subMenu.showing);
  }

  @Test
  public void itemSelectionReachesTheToolbar() {
    Toolbar toolbar = new Toolbar();
    Activity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    // The activity, wrapped in a ToolbarBarAdapter and then a ReedSolomonCorrector with 0, becomes
    // the toolbar's click listener, so the activity's id-7 rule decides.
    toolbar.mOnMenuItemClickListener = new ReedSolomonCorrector(new ToolbarBarAdapter(activity), 0);
    ActionMenuView view = new ActionMenuView();
    DelegatingHolder menu = new DelegatingHolder(view);
    // With no listener on the view, selection fails even for id 7.
    assertFalse(menu.onMenuItemSelected(null, new RoboMenuItem(7)));
    view.mOnMenuItemClickListener = new CallbackHolder(toolbar);
    // With the toolbar linked, id 7 is taken by the activity. Id 8 is refused until a provider
    // that accepts 8 is added to the toolbar's helper.
    assertTrue(menu.onMenuItemSelected(null, new RoboMenuItem(7)));
    assertFalse(menu.onMenuItemSelected(null, new RoboMenuItem(8)));
    toolbar.mMenuHostHelper.providers.add(selected -> selected.getItemId() == 8);
    assertTrue(menu.onMenuItemSelected(null, new RoboMenuItem(8)));

    MenuModel closing = new MenuModel();
    MenuModel[] closed = new MenuModel[1];
    view.mMenuBuilderCallback = new MenuCallback() {
      @Override
      public boolean onMenuItemSelected(MenuModel menuModel, MenuItem item) {
        return false;
      }

      @Override
      public void onMenuClosed(MenuModel menuModel) {
        closed[0] = menuModel;
      }
    };
    // Closing reaches mMenuBuilderCallback with the same menu object.
    menu.onMenuClosed(closing);
    assertSame(closing, closed[0]);
  }
}
