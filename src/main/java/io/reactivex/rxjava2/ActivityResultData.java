/*
 * Holds the result code and Intent an activity returned, as two plain public fields.
 */
package io.reactivex.rxjava2;

import android.content.Intent;

public class ActivityResultData {
  public int resultCode;

  public Intent data;

  public ActivityResultData(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
