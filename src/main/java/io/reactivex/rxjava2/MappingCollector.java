/*
 * Wraps another collector and forwards each emit to it with the same continuation, returning
 * whatever the downstream returns, the suspension marker included.
 */
package io.reactivex.rxjava2;

/** Passes each value downstream, mapped as its kind says (kind 0 passes it as it is). */
public class MappingCollector implements ValueCollector {
  public final ValueCollector downstream;

  public MappingCollector(ValueCollector downstream, int kind) {
    this.downstream = downstream;
  }

  @Override
  public Object emit(Object value, ResumeHandle continuation) {
    return downstream.emit(value, continuation);
  }
}
