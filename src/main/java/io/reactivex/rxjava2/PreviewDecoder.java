/*
 * Holds a lock object, a running flag and a resultHandler, with no methods.
 */
package io.reactivex.rxjava2;

import android.os.Handler;

public class PreviewDecoder {
  public final Object lock = new Object();

  public boolean running;

  public Handler resultHandler;
}
