/*
 * A MessageInfoSource tagged with an int kind; generatedFactory is a shared instance of kind 0.
 */
package io.reactivex.rxjava2;

public class InfoFactory implements MessageInfoSource {
  public static final InfoFactory generatedFactory = new InfoFactory(0);

  public final int kind;

  public InfoFactory(int kind) {
    this.kind = kind;
  }
}
