/*
 * Runs zxing's Reed-Solomon decoder over target, which must be a GaloisField, and turns its
 * failure into CorrectionException.
 */
package io.reactivex.rxjava2;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/** Reed-Solomon error correction over its target field; also a toolbar's item click listener. */
public class ReedSolomonCorrector implements ToolbarItemClickListener {
  public final Object target;

  public ReedSolomonCorrector(Object target, int kind) {
    this.target = target;
  }

  /** Corrects the codewords in place; returns how many were corrected. */
  public int correct(int[] codewords, int ecCount) throws CorrectionException {
    try {
      // A new decoder is built on every call; decodeWithECCount repairs the array in place,
      // treating ecCount of its codewords as error correction, and returns how many it fixed.
      return new ReedSolomonDecoder(((GaloisField) target).field).decodeWithECCount(codewords, ecCount);
    } catch (ReedSolomonException e) {
      throw new CorrectionException(e);
    }
  }
}
