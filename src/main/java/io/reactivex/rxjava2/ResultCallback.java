/*
 * Takes the result of an IntentSender request as an untyped object.
 */
package io.reactivex.rxjava2;

public interface ResultCallback {
  void deliverIntentSenderResult(Object result);
}
