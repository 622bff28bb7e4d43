/*
 * A single shared instance behind a private constructor; SourceFlow returns it when collection
 * completes.
 */
package io.reactivex.rxjava2;

public final class UnitValue {
  public static final UnitValue instance = new UnitValue();

  private UnitValue() {
  }
}
