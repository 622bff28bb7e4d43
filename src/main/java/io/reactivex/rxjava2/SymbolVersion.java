/*
 * Looks a symbol size up in the table and builds a version with its data-region size and block
 * layout. forSize scans rows in order and numbers versions by position, so the 24 square sizes are
 * 1 to 24 and the six rectangles 25 to 30; each call makes a fresh instance.
 */
package io.reactivex.rxjava2;

/** The ECC200 symbol sizes of ISO/IEC 16022. */
public class SymbolVersion {
  // symbol rows, columns, data region rows, columns, EC codewords a block, then block count and data codewords
  private static final int[][] SIZES = {
    {10, 10, 8, 8, 5, 1, 3}, {12, 12, 10, 10, 7, 1, 5}, {14, 14, 12, 12, 10, 1, 8},
    {16, 16, 14, 14, 12, 1, 12}, {18, 18, 16, 16, 14, 1, 18}, {20, 20, 18, 18, 18, 1, 22},
    {22, 22, 20, 20, 20, 1, 30}, {24, 24, 22, 22, 24, 1, 36}, {26, 26, 24, 24, 28, 1, 44},
    {32, 32, 14, 14, 36, 1, 62}, {36, 36, 16, 16, 42, 1, 86}, {40, 40, 18, 18, 48, 1, 114},
    {44, 44, 20, 20, 56, 1, 144}, {48, 48, 22, 22, 68, 1, 174}, {52, 52, 24, 24, 42, 2, 102},
    {64, 64, 14, 14, 56, 2, 140}, {72, 72, 16, 16, 36, 4, 92}, {80, 80, 18, 18, 48, 4, 114},
    {88, 88, 20, 20, 56, 4, 144}, {96, 96, 22, 22, 68, 4, 174}, {104, 104, 24, 24, 56, 6, 136},
    {120, 120, 18, 18, 68, 6, 175}, {132, 132, 20, 20, 62, 8, 163}, {144, 144, 22, 22, 62, 8, 156, 2, 155},
    {8, 18, 6, 16, 7, 1, 5}, {8, 32, 6, 14, 11, 1, 10}, {12, 26, 10, 24, 14, 1, 16},
    {12, 36, 10, 16, 18, 1, 22}, {16, 36, 14, 16, 24, 1, 32}, {16, 48, 14, 22, 28, 1, 49}
  };

  public final int versionNumber;

  public final int symbolRows;

  public final int symbolColumns;

  public final int dataRegionRows;

  public final int dataRegionColumns;

  public final BlockLayout ecBlocks;

  public final int totalCodewords;

  private SymbolVersion(int versionNumber, int[] size) {
    this.versionNumber = versionNumber;
    symbolRows = size[0];
    symbolColumns = size[1];
    dataRegionRows = size[2];
    dataRegionColumns = size[3];
    // Rows have 7 or 9 entries, so one or two groups: (9 - 5) / 2 = 2 for the 144 row and (7 - 5)
    // / 2 = 1 for all others.
    BlockGroup[] groups = new BlockGroup[(size.length - 5) / 2];
    int total = 0;
    for (int i = 0; i < groups.length; i++) {
      groups[i] = new BlockGroup(size[5 + 2 * i], size[6 + 2 * i]);
      // Every block also carries size[4] EC codewords: for 144x144, 8 * (156 + 62) + 2 * (155 +
      // 62) = 1744 + 434 = 2178.
      total += groups[i].count * (groups[i].dataCodewords + size[4]);
    }
    ecBlocks = new BlockLayout(size[4], groups);
    totalCodewords = total;
  }

  /** The version of a symbol of that many rows and columns. */
  public static SymbolVersion forSize(int rows, int columns) throws BadFormatException {
    for (int i = 0; i < SIZES.length; i++) {
      // Rows are compared before columns, so an 8x18 symbol matches but an 18x8 one does not.
      if (SIZES[i][0] == rows && SIZES[i][1] == columns) {
        return new SymbolVersion(i + 1, SIZES[i]);
      }
    }
    throw BadFormatException.getInstance();
  }
}
