// Stand-in for androidx.appcompat's Toolbar: only its menu host helper and item click listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import io.reactivex.rxjava2.ToolbarItemClickListener;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * A plain object here, unlike the real Toolbar, which is a view.
 */
public class Toolbar {
  public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

  public ToolbarItemClickListener mOnMenuItemClickListener;

  /** The toolbar's menu providers. */
  public static class MenuHostHelper {
    public final ArrayList<Predicate<MenuItem>> providers = new ArrayList<>();

    /** Asks the menu providers in turn; true when one took the selection. */
    public boolean onMenuItemSelected(MenuItem item) {
      for (Predicate<MenuItem> provider : providers) {
        if (provider.test(item)) {
          return true;
        }
      }
      return false;
    }
  }
}
