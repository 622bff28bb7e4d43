/*
 * Emits its values in order to one collector and returns the suspension marker as soon as an emit
 * suspends; otherwise it ends with UnitValue.
 */
package io.reactivex.rxjava2;

/** A flow of fixed values. */
public class SourceFlow {
  public final Object[] values;

  public SourceFlow(Object... values) {
    this.values = values;
  }

  public Object collect(ValueCollector collector, ResumeHandle continuation) {
    for (Object value : values) {
      if (collector.emit(value, continuation) == SuspendMarker.COROUTINE_SUSPENDED) {
        return SuspendMarker.COROUTINE_SUSPENDED;
      }
    }
    return UnitValue.instance;
  }
}
