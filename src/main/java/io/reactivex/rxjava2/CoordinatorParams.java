package io.reactivex.rxjava2;

import android.view.ViewGroup;

/** The layout params of a coordinator layout's children. */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
  public Object behavior;

  public CoordinatorParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
