/*
 * findByWho is a plain map lookup, returning null when no fragment has that who.
 */
package io.reactivex.rxjava2;

import java.util.HashMap;

/** The host's fragments by who. */
public class FragmentStore extends HashMap<String, FragmentEntry> {
  public FragmentEntry findByWho(String who) {
    return get(who);
  }
}
