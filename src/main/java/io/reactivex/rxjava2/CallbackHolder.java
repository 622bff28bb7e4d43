/*
 * Stores its owner in a public field and adds no listener behaviour of its own.
 */
package io.reactivex.rxjava2;

/** A menu item listener that belongs to its owner. */
public class CallbackHolder implements MenuItemClickListener {
  public Object owner;

  public CallbackHolder(Object owner) {
    this.owner = owner;
  }
}
