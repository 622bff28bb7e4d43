/*
 * Its single constant is what a collector returns to say it suspended; SourceFlow checks for it.
 */
package io.reactivex.rxjava2;

public enum SuspendMarker {
  COROUTINE_SUSPENDED
}
