/*
 * empty is a unique object, so only an identity check against it can match.
 */
package io.reactivex.rxjava2;

public class Sentinels {
  public static final Object empty = new Object();
}
