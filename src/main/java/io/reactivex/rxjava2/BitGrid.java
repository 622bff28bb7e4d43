/*
 * A flat row-major boolean array with coordinate accessors, used as the module grid that
 * DataMatrix decoding reads and the tests draw into.
 */
package io.reactivex.rxjava2;

/** A grid of modules, set or not; x is the column, y the row. */
public class BitGrid {
  public final int width;

  public final int height;

  public final boolean[] bits;

  public BitGrid(int width, int height) {
    this.width = width;
    this.height = height;
    bits = new boolean[width * height];
  }

  public boolean isSet(int x, int y) {
    // The index is y * width + x, so (3, 1) in a 5-wide grid is bits[8]; an x past the width lands
    // on the next row.
    return bits[y * width + x];
  }

  public void set(int x, int y) {
    bits[y * width + x] = true;
  }
}
