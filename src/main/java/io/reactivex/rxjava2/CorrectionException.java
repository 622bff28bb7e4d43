/*
 * Checked exception that only wraps another throwable, handed to Exception as its cause.
 */
package io.reactivex.rxjava2;

public class CorrectionException extends Exception {
  public CorrectionException(Throwable cause) {
    super(cause);
  }
}
