/*
 * One entry of SymbolVersion's block table: count blocks, each carrying dataCodewords data
 * codewords.
 */
package io.reactivex.rxjava2;

/** A number of error-correction blocks with the same count of data codewords. */
public class BlockGroup {
  public final int count;

  public final int dataCodewords;

  public BlockGroup(int count, int dataCodewords) {
    this.count = count;
    this.dataCodewords = dataCodewords;
  }
}
