package io.reactivex.rxjava2;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The layout params of a coordinator layout's children. */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
  public CoordinatorLayout.Behavior behavior;

  public CoordinatorParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
