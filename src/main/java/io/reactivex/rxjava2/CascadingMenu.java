/*
 * Holds a Handler bound to the main looper, so anything posted to it runs on the UI thread, and
 * the list of menus now shown.
 */
package io.reactivex.rxjava2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenu {
  public final Handler subMenuHandler = new Handler(Looper.getMainLooper());

  /** The showing menus, outermost first. */
  public final ArrayList<CascadingMenuEntry> showingMenus = new ArrayList<>();
}
