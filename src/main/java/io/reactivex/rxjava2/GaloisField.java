/*
 * Wraps a zxing GenericGF; ReedSolomonCorrector casts its target to this type and decodes over
 * field.
 */
package io.reactivex.rxjava2;

import com.google.zxing.common.reedsolomon.GenericGF;

public class GaloisField {
  /** GF(256) of DataMatrix. */
  public static final GaloisField dataMatrixField = new GaloisField(GenericGF.DATA_MATRIX_FIELD_256);

  public final GenericGF field;

  public GaloisField(GenericGF field) {
    this.field = field;
  }
}
