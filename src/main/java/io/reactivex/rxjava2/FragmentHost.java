/*
 * Pairs that queue with the fragment store, where a record's who finds its FragmentEntry.
 */
package io.reactivex.rxjava2;

import java.util.ArrayDeque;

public class FragmentHost {
  /** The fragments that started an IntentSender, oldest first. */
  public final ArrayDeque<LaunchedFragmentRecord> launchedFragments = new ArrayDeque<>();

  public final FragmentStore fragmentStore = new FragmentStore();
}
