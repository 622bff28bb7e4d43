/*
 * Items start enabled and without a submenu; hasSubMenu only tests subMenu against null.
 */
package io.reactivex.rxjava2;

public class MenuItemModel {
  public boolean enabled = true;

  public MenuModel subMenu;

  public boolean isEnabled() {
    return enabled;
  }

  public boolean hasSubMenu() {
    return subMenu != null;
  }
}
