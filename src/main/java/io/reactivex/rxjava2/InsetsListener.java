/*
 * Lets a view answer inset dispatch with a possibly different InsetsSnapshot.
 */
package io.reactivex.rxjava2;

import android.view.View;

public interface InsetsListener {
  InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
