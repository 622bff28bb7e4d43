/*
 * A callback that takes a method invocation and the CallResult it answers through.
 */
package io.reactivex.rxjava2;

public interface CallHandler {
  void onMethodCall(MethodInvocation call, CallResult result);
}
