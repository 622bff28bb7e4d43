/*
 * onResult overwrites all three fields, so only the latest request code, result code and Intent
 * are kept; before any result they are 0, 0 and null.
 */
package io.reactivex.rxjava2;

import android.content.Intent;

/** A fragment of the host; keeps the last result delivered to it. */
public class FragmentEntry {
  public int requestCode;

  public int resultCode;

  public Intent data;

  public void onResult(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }
}
