/*
 * Every capability change becomes a list through ConnectivityChecker and goes to eventSink; with
 * no sink set, changes are dropped.
 */
package io.reactivex.rxjava2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Watches the network (register it with ConnectivityManager) and sends the
 * connectivity list to the event sink while one is listening.
 */
public class StreamOwner extends ConnectivityManager.NetworkCallback {
  public EventEmitter eventSink;

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
    // The field is read once, so a sink cleared after the check is not called through null.
    EventEmitter sink = eventSink;
    if (sink != null) {
      sink.success(ConnectivityChecker.describeCapabilities(capabilities));
    }
  }
}
