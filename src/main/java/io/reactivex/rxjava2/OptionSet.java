/*
 * Immutable: flags, two booleans and a low/high pair, set once by the constructor with no check
 * that low is at most high.
 */
package io.reactivex.rxjava2;

public class OptionSet {
  public final int flags;

  public final boolean first;

  public final boolean second;

  public final int low;

  public final int high;

  public OptionSet(int flags, boolean first, boolean second, int low, int high) {
    this.flags = flags;
    this.first = first;
    this.second = second;
    this.low = low;
    this.high = high;
  }
}
