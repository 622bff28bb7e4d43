/*
 * A block's codewords together with the count of those that are data codewords.
 */
package io.reactivex.rxjava2;

public class CodewordBlock {
  public final byte[] codewords;

  public final int dataCount;

  public CodewordBlock(byte[] codewords, int dataCount) {
    this.codewords = codewords;
    this.dataCount = dataCount;
  }
}
