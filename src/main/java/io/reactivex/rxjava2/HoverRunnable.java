/*
 * Carries the hovered item's menu context, fixed at construction, to run, which closes only the
 * next menu rather than every menu and then asks menu to act on the item with flags.
 */
package io.reactivex.rxjava2;

/**
 * Posted when an item of a showing menu is hovered: closes the next showing
 * menu, then opens the item's submenu.
 */
public class HoverRunnable implements Runnable {
  public final CascadingMenuEntry next;

  public final MenuItemModel item;

  public final MenuModel menu;

  public final int flags;

  public HoverRunnable(DelegatingHolder holder, CascadingMenuEntry next, MenuItemModel item, MenuModel menu, int flags) {
    this.next = next;
    this.item = item;
    this.menu = menu;
    this.flags = flags;
  }

  @Override
  public void run() {
    // A null next skips the close step.
    if (next != null) {
      next.menu.close(false);
    }
    // Disabled items and items without a submenu get only the close; performItemAction would
    // refuse them as well.
    if (item.isEnabled() && item.hasSubMenu()) {
      menu.performItemAction(item, flags);
    }
  }
}
