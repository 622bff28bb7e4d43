/*
 * Wraps the MenuModel of one showing menu; HoverRunnable closes it through this field.
 */
package io.reactivex.rxjava2;

public class CascadingMenuEntry {
  public MenuModel menu;

  public CascadingMenuEntry(MenuModel menu) {
    this.menu = menu;
  }
}
