/*
 * success overwrites result on each call, and implemented stays true unless notImplemented is
 * called.
 */
package io.reactivex.rxjava2;

/** Keeps the answer to a method call for the caller that handed it in. */
public class ReplyResult implements CallResult {
  public Object result;

  public boolean implemented = true;

  public void success(Object result) {
    this.result = result;
  }

  public void notImplemented() {
    implemented = false;
  }
}
