/*
 * The result of one decode: raw bytes, text, byte segments and EC level, plus structured-append
 * sequence and parity and a symbology modifier, all fixed at construction except errorsCorrected.
 */
package io.reactivex.rxjava2;

import java.util.List;

public class DecodeOutcome {
  public final byte[] rawBytes;

  public final String text;

  public final List<byte[]> byteSegments;

  public final String ecLevel;

  public final int saSequence;

  public final int saParity;

  public final int symbologyModifier;

  /**
   * Not a constructor argument: it stays 0 until set afterwards, and the tests read it after a
   * decode.
   */
  public int errorsCorrected;

  public DecodeOutcome(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel, int saSequence,
      int saParity, int symbologyModifier) {
    this.rawBytes = rawBytes;
    this.text = text;
    this.byteSegments = byteSegments;
    this.ecLevel = ecLevel;
    this.saSequence = saSequence;
    this.saParity = saParity;
    this.symbologyModifier = symbologyModifier;
  }
}
