// Stand-in for androidx.appcompat's Toolbar: only its menu host helper and item click listener.
package androidx.appcompat.widget;

import io.reactivex.rxjava2.ToolbarItemClickListener;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class Toolbar {
  public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

  public ToolbarItemClickListener mOnMenuItemClickListener;

  /** The toolbar's menu providers. */
  public static class MenuHostHelper {
    public final ArrayList<BooleanSupplier> providers = new ArrayList<>();

    /** Asks the menu providers in turn; true when one took the selection. */
    public boolean a() {
      for (BooleanSupplier provider : providers) {
        if (provider.getAsBoolean()) {
          return true;
        }
      }
      return false;
    }
  }
}
