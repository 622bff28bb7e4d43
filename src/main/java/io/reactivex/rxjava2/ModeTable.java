/*
 * ordinalOf maps the 1-based mode numbers to 0-based indices, so ASCII (2) becomes 1.
 */
package io.reactivex.rxjava2;

/** The decoding modes, numbered 1 (pad), 2 ASCII, 3 C40, 4 Text, 5 ANSI X12, 6 EDIFACT, 7 Base 256, 8 ECI. */
public class ModeTable {
  /** The mode's place in that order, from 0. */
  public static int ordinalOf(int mode) {
    return mode - 1;
  }
}
