// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a ViewGroup that takes window insets
// through DelegatingHolder and keeps what the holder sets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.rxjava2.CoordinatorParams;
import io.reactivex.rxjava2.DelegatingHolder;
import io.reactivex.rxjava2.InsetsSnapshot;

public class CoordinatorLayout extends ViewGroup {
  public InsetsSnapshot mLastInsets;

  public boolean mDrawStatusBarBackground;

  public CoordinatorLayout(Context context) {
    super(context);
    DelegatingHolder holder = new DelegatingHolder(this);
    setOnApplyWindowInsetsListener((view, insets) -> holder.onApplyWindowInsets(view, new InsetsSnapshot(insets)).impl.insets);
  }

  /** A child's behavior; by default it leaves the window insets to the next child. */
  public static class Behavior {
    public InsetsSnapshot onApplyWindowInsets(CoordinatorLayout parent, View child, InsetsSnapshot insets) {
      return insets;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Every child fills the whole layout here. The real CoordinatorLayout instead lets each
    // child's behavior lay it out, and otherwise places it by anchor and gravity.
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new CoordinatorParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams params) {
    return new CoordinatorParams(params);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams params) {
    return params instanceof CoordinatorParams;
  }
}
