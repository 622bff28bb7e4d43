// Stand-in for androidx.appcompat's ActionMenuView: only the listener and callback the holder reads.
package androidx.appcompat.widget;

import io.reactivex.rxjava2.MenuCallback;
import io.reactivex.rxjava2.MenuItemClickListener;

/**
 * A plain object here, unlike the real widget, which is a view.
 */
public class ActionMenuView {
  public MenuItemClickListener mOnMenuItemClickListener;

  public MenuCallback mMenuBuilderCallback;
}
