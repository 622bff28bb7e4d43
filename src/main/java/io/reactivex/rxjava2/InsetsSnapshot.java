/*
 * Holds the insets inside an InsetsImpl; equality and hashing go by the wrapped WindowInsets, so
 * two snapshots of equal insets compare equal.
 */
package io.reactivex.rxjava2;

import android.view.WindowInsets;

import java.util.Objects;

/** Wraps the framework's WindowInsets. */
public class InsetsSnapshot {
  public final InsetsImpl impl;

  public InsetsSnapshot(WindowInsets insets) {
    impl = new InsetsImpl(insets);
  }

  public int getTopInset() {
    // Reads the system window top inset straight from the framework object.
    return impl.insets.getSystemWindowInsetTop();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof InsetsSnapshot && Objects.equals(impl.insets, ((InsetsSnapshot) o).impl.insets);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(impl.insets);
  }
}
