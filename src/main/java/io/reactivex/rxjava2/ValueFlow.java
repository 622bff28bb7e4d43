/*
 * Same shape as SourceFlow.collect: push values to a collector, resumable through the
 * continuation.
 */
package io.reactivex.rxjava2;

public interface ValueFlow {
  Object collect(ValueCollector collector, ResumeHandle continuation);
}
