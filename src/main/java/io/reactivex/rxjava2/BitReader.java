/*
 * Hands out bit fields of up to 32 bits from a byte array, keeping a byte cursor and a bit cursor
 * that advance with each read.
 */
package io.reactivex.rxjava2;

/** Reads bits from bytes, most significant first. */
public class BitReader {
  public final byte[] bytes;

  public int byteOffset;

  public int bitOffset;

  public BitReader(byte[] bytes) {
    this.bytes = bytes;
  }

  public int available() {
    // Bits left: with 3 bytes, byteOffset 1 and bitOffset 5, that is 8 * 2 - 5 = 11.
    return 8 * (bytes.length - byteOffset) - bitOffset;
  }

  public int readBits(int count) {
    // Counts outside 1..32 or beyond what is left throw before either cursor moves.
    if (count < 1 || count > 32 || count > available()) {
      throw new IllegalArgumentException(String.valueOf(count));
    }
    int result = 0;
    for (int i = 0; i < count; i++) {
      int bit = (bytes[byteOffset] >> (7 - bitOffset)) & 1;
      result = (result << 1) | bit;
      if (++bitOffset == 8) {
        bitOffset = 0;
        byteOffset++;
      }
    }
    return result;
  }
}
