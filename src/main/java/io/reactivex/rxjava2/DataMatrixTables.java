/*
 * Index the char arrays with values from parseTwoBytes; the three asterisks only fill indices 0 to
 * 2, which in C40 and Text are shift codes rather than characters.
 */
package io.reactivex.rxjava2;

/** The character sets and codeword rules of DataMatrix's C40, Text and Base 256 encodations. */
public class DataMatrixTables {
  public static final char[] c40BasicChars = "*** 0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

  public static final char[] c40Shift2Chars = "!\"#$%&'()*+,-./:;<=>?@[\\]^_".toCharArray();

  public static final char[] textBasicChars = "*** 0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

  public static final char[] textShift2Chars = c40Shift2Chars;

  public static final char[] textShift3Chars = "`ABCDEFGHIJKLMNOPQRSTUVWXYZ{|}~\u007f".toCharArray();

  /** Splits a pair of codewords into its three values. */
  public static void parseTwoBytes(int firstByte, int secondByte, int[] result) {
    // Two codewords pack three base-40 values as 1600a + 40b + c + 1; e.g. 0x02 and 0x45 give 512
    // + 69 - 1 = 580, which splits into 0, 14 and 20.
    int value = (firstByte << 8) + secondByte - 1;
    result[0] = value / 1600;
    result[1] = value / 40 % 40;
    result[2] = value % 40;
  }

  /** Undoes the 255-state randomizing of the Base 256 codeword at that (1-based) position. */
  public static int unrandomize255(int randomized, int position) {
    // Subtracts 149 * position mod 255 plus 1 and wraps negatives by 256; at position 1 that is
    // 150, so 10 becomes 116.
    int value = randomized - (149 * position % 255 + 1);
    return value >= 0 ? value : value + 256;
  }
}
