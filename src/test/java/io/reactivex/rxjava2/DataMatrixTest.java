/*
 * Round-trips text through zxing's writer and this decoder: plain text, several character mixes, a
 * UTF-8 symbol, the largest size, correction up to failure, and an unknown size. The largest-size
 * case rebuilds the data regions with its codewords in the standard interleave while keeping the
 * writer's finder and timing modules.
 */
package io.reactivex.rxjava2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;

import java.util.Map;

import org.junit.Test;

/** Symbols drawn by zxing's DataMatrixWriter, decoded by new DelegatingHolder(17).decodeMatrix. */
public class DataMatrixTest {
  static BitGrid draw(String text) {
    return DecodeExample.draw(text, null);
  }

  static DecodeOutcome decode(BitGrid grid) throws Exception {
    return new DelegatingHolder(17).decodeMatrix(grid);
  }

  @Test
  public void roundTrip() throws Exception {
    DecodeOutcome outcome = decode(draw("Hello, DataMatrix"));
    assertEquals("Hello, DataMatrix", outcome.text);
    // An undamaged symbol needs no correction, so the count stays 0.
    assertEquals(0, outcome.errorsCorrected);
  }

  @Test
  public void eachEncodation() throws Exception {
    // Digits, upper case, lower case, X12-style, EDIFACT-style and Latin-1 texts, each of which
    // must come back unchanged.
    String[] texts = {"12345678901234567890", "DATAMATRIX C40 ENCODATION", "lowercase text encodation",
      "ABC>123*XYZ\r987>ZYX*321\r", "EDIFACT.TEST/123@ABC.DEF:XYZ", "\u00e9t\u00e9 \u00e0 la plage \u00fc\u00f6\u00e4\u00df\u00e7\u00f1"};
    for (String text : texts) {
      assertEquals(text, decode(draw(text)).text);
    }
    String utf8 = "Gr\u00fc\u00dfe, \u4e16\u754c";
    // With a UTF-8 character set, the text must survive the decoder's charset switch intact.
    Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.DATA_MATRIX_COMPACT, true);
    assertEquals(utf8, decode(DecodeExample.draw(utf8, hints)).text);
  }

  @Test
  public void largestSymbolInterleavesItsUnevenBlocks() throws Exception {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < 1500; i++) {
      // A stride of 37 over 90 printable characters starting at '!' visits all 90, and 1500 of
      // them force the 144x144 size.
      text.append((char) ('!' + i * 37 % 90));
    }
    BitGrid written = draw(text.toString());
    assertEquals(144, written.width);
    // The writer orders each round of error correction from block 1; ISO/IEC 16022 starts it with blocks 9 and 10.
    String codewords = HighLevelEncoder.encodeHighLevel(text.toString());
    String ecc = ErrorCorrection.encodeECC200(codewords, SymbolInfo.lookup(codewords.length()));
    StringBuilder ordered = new StringBuilder(codewords);
    // EC codewords come in rounds of 10, one per block; each round's last two move to the front.
    for (int i = codewords.length(); i < ecc.length(); i += 10) {
      ordered.append(ecc, i + 8, i + 10).append(ecc, i, i + 8);
    }
    // Places the reordered stream in the 132x132 mapping matrix, which is the 6x6 data regions of
    // 22 laid side by side.
    DefaultPlacement placement = new DefaultPlacement(ordered, 132, 132);
    placement.place();
    BitGrid symbol = new BitGrid(144, 144);
    for (int y = 0; y < 144; y++) {
      for (int x = 0; x < 144; x++) {
        // Positions 0 and 23 of each 24-module step are pattern modules; x = 25 gives 25 % 24 = 1,
        // so it is data, at column 1 * 22 + 1 - 1 = 22.
        boolean data = x % 24 % 23 != 0 && y % 24 % 23 != 0;
        // Pattern modules come from the writer's symbol, data modules from the reordered
        // placement.
        if (data ? placement.getBit(x / 24 * 22 + x % 24 - 1, y / 24 * 22 + y % 24 - 1) : written.isSet(x, y)) {
          symbol.set(x, y);
        }
      }
    }
    assertEquals(text.toString(), decode(symbol).text);
  }

  @Test
  public void flippedModulesAreCorrectedUntilThereAreTooMany() throws Exception {
    String text = "error correction at work";
    BitGrid grid = draw(text);
    // Flips (2,2), (4,4) and (6,6), a few codeword errors that correction must repair.
    for (int i = 2; i < 8; i += 2) {
      grid.bits[i * grid.width + i] ^= true;
    }
    DecodeOutcome outcome = decode(grid);
    assertEquals(text, outcome.text);
    assertTrue(outcome.errorsCorrected > 0);
    // Then inverts rows 1 to 3 apart from their end columns, far more damage than the EC codewords
    // can fix.
    for (int i = 1; i < grid.width - 1; i++) {
      grid.bits[grid.width + i] ^= true;
      grid.bits[2 * grid.width + i] ^= true;
      grid.bits[3 * grid.width + i] ^= true;
    }
    // The failure must surface as BadChecksumException, not as wrong text.
    assertThrows(BadChecksumException.class, () -> decode(grid));
  }

  @Test
  public void sizeOfNoVersionIsRefused() {
    // 11x11 is not a size in the ECC200 table.
    assertThrows(BadFormatException.class, () -> decode(new BitGrid(11, 11)));
  }
}
