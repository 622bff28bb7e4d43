/*
 * Holds the framework WindowInsets and forwards isConsumed to it.
 */
package io.reactivex.rxjava2;

import android.view.WindowInsets;

public class InsetsImpl {
  public final WindowInsets insets;

  public InsetsImpl(WindowInsets insets) {
    this.insets = insets;
  }

  public boolean isConsumed() {
    return insets.isConsumed();
  }
}
