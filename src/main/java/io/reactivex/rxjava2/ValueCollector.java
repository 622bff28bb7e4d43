/*
 * Takes one value; SourceFlow stops as soon as emit returns COROUTINE_SUSPENDED.
 */
package io.reactivex.rxjava2;

public interface ValueCollector {
  Object emit(Object value, ResumeHandle continuation);
}
