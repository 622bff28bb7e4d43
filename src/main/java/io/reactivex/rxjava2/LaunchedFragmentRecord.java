/*
 * Names a fragment by who with the request code it launched with; FragmentHost queues these.
 */
package io.reactivex.rxjava2;

public class LaunchedFragmentRecord {
  public String who;

  public int requestCode;

  public LaunchedFragmentRecord(String who, int requestCode) {
    this.who = who;
    this.requestCode = requestCode;
  }
}
