/*
 * Starts delivering events to an emitter on listen and stops on cancel.
 */
package io.reactivex.rxjava2;

public interface EventStreamHandler {
  void onListen(Object arguments, EventEmitter events);

  void onCancel();
}
