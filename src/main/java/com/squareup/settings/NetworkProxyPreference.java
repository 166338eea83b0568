package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.util.Strings;

import java.net.InetSocketAddress;
import java.net.Proxy;

import shadow.timber.log.Timber;

/** Encapsulates the Network Proxy preference exposed over regular settings. */
public class NetworkProxyPreference {
  private final Preference<String> setting;

  public NetworkProxyPreference(RxSharedPreferences pref) {
    setting = pref.getString("network-proxy");
  }

  public String get() {
    return setting.get();
  }

  public void set(String newValue) {
    setting.set(newValue);
  }

  public void remove() {
    setting.delete();
  }

  /**
   * Returns the proxy from the value saved in preferences or {@link Proxy#NO_PROXY} if proxy
   * wasn't set or {@link IllegalArgumentException} was thrown. In case of exception, the proxy is
   * removed from preferences. The Proxy value should be of form {@code host:port}.
   */
  public Proxy getProxy() {
    // An unset or empty value means no proxy, and the stored value is left as it is.
    if (Strings.isEmpty(setting.get())) {
      return Proxy.NO_PROXY;
    }

    try {
      String proxy = get();
      // The limit of 2 splits at the first colon only: "host:8080" gives port 8080, and a bare
      // "host" falls back to port 80.
      String[] tokens = proxy.split(":", 2);
      String host = tokens[0];
      int port = tokens.length > 1 ? Integer.parseInt(tokens[1]) : 80;
      // The address is unresolved, so no DNS lookup happens here.
      return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    } catch (IllegalArgumentException e) {
      Timber.tag("NetworkProxyPreference").d(e, "Invalid proxy: %s", get());
      remove();
      return Proxy.NO_PROXY;
    }
  }
}
