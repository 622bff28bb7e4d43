/*
 * Keeps only a showing flag: close clears it, and performItemAction sets it on an item's submenu.
 */
package io.reactivex.rxjava2;

public class MenuModel {
  public boolean showing;

  /** Closes this menu. */
  public void close(boolean allMenus) {
    showing = false;
  }

  /** Performs an item's action: an enabled item with a submenu opens it. */
  public boolean performItemAction(MenuItemModel item, int flags) {
    // Returns false and changes nothing for disabled or submenu-less items.
    if (!item.isEnabled() || !item.hasSubMenu()) {
      return false;
    }
    item.subMenu.showing = true;
    return true;
  }
}
