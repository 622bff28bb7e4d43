/*
 * getInstance builds a new exception on each call; SymbolVersion and DecoderSupport throw it.
 */
package io.reactivex.rxjava2;

/** The symbol or its data breaks the format. */
public class BadFormatException extends Exception {
  public static BadFormatException getInstance() {
    return new BadFormatException();
  }
}
