/*
 * Holds a Context and three untyped settings as public fields, with no logic.
 */
package io.reactivex.rxjava2;

import android.content.Context;

public class KeysetBuilder {
  public Context context;

  public Object keysetName;

  public Object prefFileName;

  public Object keysetManager;
}
