/*
 * getInstance builds a fresh exception on every call rather than sharing one.
 */
package io.reactivex.rxjava2;

/** The symbol has more errors than its error correction can mend. */
public class BadChecksumException extends Exception {
  public static BadChecksumException getInstance() {
    return new BadChecksumException();
  }
}
