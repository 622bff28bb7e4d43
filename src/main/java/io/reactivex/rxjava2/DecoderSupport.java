/*
 * The grid constructor copies each data region's interior into one gap-free BitGrid; readUtah then
 * assembles codewords through readModule, which also marks each module it visits in a second grid.
 * The capacity constructor instead collects bytes with append, and appendEci and toString flush
 * them into text in the current charset. The fields are cast on every use, so calling a method of
 * the other role throws ClassCastException.
 */
package io.reactivex.rxjava2;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Two roles: over a symbol, the module reader of its data region; over text, the builder of the
 * decoded text, which keeps the pending bytes until they are decoded in the charset in force.
 */
public class DecoderSupport {
  // The eight modules of a codeword, as row and column offsets from its last one, most significant first.
  private static final int[][] UTAH = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};

  /** The symbol's SymbolVersion. */
  public Object version;

  /** The data region as a BitGrid, or the pending bytes as 8-bit chars in a StringBuilder. */
  public Object primary;

  /** The modules read so far as a BitGrid, or the text so far in a StringBuilder. */
  public Object secondary;

  /**
   * Starts as ISO-8859-1 until an ECI switches it; flushBytes decodes with whatever charset is
   * current at the time.
   */
  public Charset charset = StandardCharsets.ISO_8859_1;

  /** Parses a whole ECC200 symbol, finder and timing patterns included. */
  public DecoderSupport(BitGrid symbol) throws BadFormatException {
    // Throws BadFormatException unless height and width match a row of the size table exactly.
    SymbolVersion symbolVersion = SymbolVersion.forSize(symbol.height, symbol.width);
    int regionRows = symbolVersion.dataRegionRows;
    int regionColumns = symbolVersion.dataRegionColumns;
    // Each region is framed by two pattern modules, so a 144-module side with 22-module regions
    // has 144 / 24 * 22 = 132 data rows.
    int rows = symbol.height / (regionRows + 2) * regionRows;
    int columns = symbol.width / (regionColumns + 2) * regionColumns;
    BitGrid data = new BitGrid(columns, rows);
    for (int row = 0; row < rows; row++) {
      // Skips one outer module plus two per earlier region; with 22-row regions, data row 22
      // becomes 1 * 24 + 0 + 1 = 25.
      int symbolRow = row / regionRows * (regionRows + 2) + row % regionRows + 1;
      for (int column = 0; column < columns; column++) {
        if (symbol.isSet(column / regionColumns * (regionColumns + 2) + column % regionColumns + 1, symbolRow)) {
          data.set(column, row);
        }
      }
    }
    version = symbolVersion;
    primary = data;
    // A blank grid of the same size, which readModule marks to record the modules consumed.
    secondary = new BitGrid(columns, rows);
  }

  public DecoderSupport(int capacity) {
    primary = new StringBuilder(capacity);
    secondary = new StringBuilder(capacity);
  }

  /** Reads one module of the data region, wrapping around its edges as the standard does, and marks it read. */
  public boolean readModule(int row, int column, int numRows, int numColumns) {
    // A negative row wraps to the bottom and shifts the column by 4 - ((numRows + 4) & 7); for 10
    // rows that shift is 4 - 6 = -2.
    if (row < 0) {
      row += numRows;
      column += 4 - ((numRows + 4) & 7);
    }
    if (column < 0) {
      column += numColumns;
      row += 4 - ((numColumns + 4) & 7);
    }
    ((BitGrid) secondary).set(column, row);
    // After wrapping, the coordinates must lie inside the grid, since BitGrid checks nothing
    // beyond the array bounds.
    return ((BitGrid) primary).isSet(column, row);
  }

  /** Reads the codeword whose last module is at row and column. */
  public int readUtah(int row, int column, int numRows, int numColumns) {
    int value = 0;
    for (int[] offset : UTAH) {
      // Shifts each module in with the first UTAH entry highest, so modules read as
      // 1,0,0,0,0,0,0,1 give 129.
      value = (value << 1) | (readModule(row + offset[0], column + offset[1], numRows, numColumns) ? 1 : 0);
    }
    return value;
  }

  /**
   * Adds one byte, held as a char, to the pending buffer; it stays undecoded until a flush.
   */
  public void append(char c) {
    ((StringBuilder) primary).append(c);
  }

  public void appendEci(int value) throws BadFormatException {
    // Flushing first makes bytes already pending decode in the old charset, before the switch.
    flushBytes();
    CharacterSetECI eci;
    try {
      // An unknown value either comes back null or raises FormatException, and both lead to
      // BadFormatException.
      eci = CharacterSetECI.getCharacterSetECIByValue(value);
    } catch (FormatException e) {
      eci = null;
    }
    if (eci == null) {
      throw BadFormatException.getInstance();
    }
    charset = eci.getCharset();
  }

  /** Decodes the pending bytes into the text. */
  public void flushBytes() {
    // Each pending char holds one byte value, so encoding as ISO-8859-1 restores the exact bytes,
    // which are then decoded in the current charset; chars 0xC3 0xA9 become é under UTF-8.
    StringBuilder pending = (StringBuilder) primary;
    ((StringBuilder) secondary).append(new String(pending.toString().getBytes(StandardCharsets.ISO_8859_1), charset));
    // Clearing keeps a later flush from appending the same bytes again.
    pending.setLength(0);
  }

  @Override
  public String toString() {
    // Flushes so pending bytes appear; repeated calls return the same text.
    flushBytes();
    return secondary.toString();
  }
}
