/*
 * Encodes the program arguments, joined by spaces, as a DataMatrix symbol with ZXing. It then
 * copies the symbol's dark modules into a BitGrid and prints the text that a DelegatingHolder
 * built with 17 decodes from that grid.
 */
package io.reactivex.rxjava2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Map;

/** The README's example: draws a DataMatrix symbol of its arguments, decodes it and prints the text. */
public class DecodeExample {
  public static void main(String[] args) throws Exception {
    System.out.println(new DelegatingHolder(17).decodeMatrix(draw(String.join(" ", args), null)).text);
  }

  static BitGrid draw(String text, Map<EncodeHintType, ?> hints) {
    // A width and height of 0 give the symbol at its own minimum size, one cell per module, and
    // null hints are accepted; running with no arguments gives empty text, which the writer
    // rejects with an exception.
    BitMatrix symbol = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, hints);
    BitGrid grid = new BitGrid(symbol.getWidth(), symbol.getHeight());
    for (int y = 0; y < grid.height; y++) {
      for (int x = 0; x < grid.width; x++) {
        if (symbol.get(x, y)) {
          grid.set(x, y);
        }
      }
    }
    return grid;
  }
}
