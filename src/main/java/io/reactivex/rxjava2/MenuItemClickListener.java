/*
 * An empty marker interface that CallbackHolder implements.
 */
package io.reactivex.rxjava2;

public interface MenuItemClickListener {
}
