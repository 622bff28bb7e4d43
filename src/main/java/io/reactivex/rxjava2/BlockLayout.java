/*
 * Keeps the varargs BlockGroup array typed as Object, so readers must cast it back to
 * BlockGroup[].
 */
package io.reactivex.rxjava2;

/** How a symbol's codewords split into blocks; each block has ecCodewords. */
public class BlockLayout {
  public final int ecCodewords;

  public final Object blocks;

  public BlockLayout(int ecCodewords, BlockGroup... blocks) {
    this.ecCodewords = ecCodewords;
    this.blocks = blocks;
  }
}
