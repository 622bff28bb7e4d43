package io.reactivex.rxjava2;

import java.util.WeakHashMap;

public class ViewCompatSupport {
  public static WeakHashMap viewPropertyAnimators = new WeakHashMap();
}
