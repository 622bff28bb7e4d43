/*
 * Turns a NetworkCapabilities into a list of transport names: "none" without the internet
 * capability, the matching names otherwise, and "other" when internet is present over none of the
 * listed transports. StreamOwner pushes that list to its event sink.
 */
package io.reactivex.rxjava2;

import android.net.NetworkCapabilities;

import java.util.ArrayList;

public class ConnectivityChecker {
  /**
   * Parallel to TRANSPORT_NAMES: entry i of one names entry i of the other, so both must change
   * together and keep the same order.
   */
  static final int[] TRANSPORTS = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_ETHERNET,
    NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_BLUETOOTH};

  static final String[] TRANSPORT_NAMES = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};

  public Object connectivityManager;

  public ConnectivityChecker(Object connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public static ArrayList describeCapabilities(NetworkCapabilities capabilities) {
    ArrayList<String> types = new ArrayList<>();
    // A null capabilities object counts as having no internet.
    if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
      types.add("none");
      return types;
    }
    for (int i = 0; i < TRANSPORTS.length; i++) {
      if (capabilities.hasTransport(TRANSPORTS[i])) {
        types.add(TRANSPORT_NAMES[i]);
      }
    }
    if (types.isEmpty()) {
      types.add("other");
    }
    return types;
  }
}
