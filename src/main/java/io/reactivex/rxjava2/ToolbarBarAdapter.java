/*
 * Keeps the window callback it was built with in a public field.
 */
package io.reactivex.rxjava2;

import android.view.Window;

public class ToolbarBarAdapter {
  public Window.Callback windowCallback;

  public ToolbarBarAdapter(Window.Callback windowCallback) {
    this.windowCallback = windowCallback;
  }
}
