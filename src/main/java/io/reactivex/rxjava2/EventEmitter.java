/*
 * Receives each event pushed to a listener; StreamOwner sends connectivity lists through it.
 */
package io.reactivex.rxjava2;

public interface EventEmitter {
  void success(Object event);
}
