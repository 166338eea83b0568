/*
 * Builds RealOfflineModeMonitor for Dagger from providers of the connectivity monitor, the
 * store-and-forward setting and the public key manager. create() wraps them, and get() resolves
 * each and passes them through newInstance() in constructor order.
 */
package com.squareup.payment;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.offline.QueueBertPublicKeyManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealOfflineModeMonitor.
 */
public final class RealOfflineModeMonitor_Factory implements Factory<RealOfflineModeMonitor> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * Any StoreAndForwardEnabledSetting binding fits here, including the StoreAndForwardDisabled
   * object, with which enterOfflineMode() never turns offline mode on.
   */
  private final Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledProvider;
  private final Provider<QueueBertPublicKeyManager> publicKeyManagerProvider;

  public RealOfflineModeMonitor_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledProvider,
      Provider<QueueBertPublicKeyManager> publicKeyManagerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.storeAndForwardEnabledProvider = storeAndForwardEnabledProvider;
    this.publicKeyManagerProvider = publicKeyManagerProvider;
  }

  @Override
  public RealOfflineModeMonitor get() {
    // A new monitor starts online with no connectivity subscription and follows the network only
    // after onEnterScope(). Its @SingleIn(LoggedInScope) marking leaves sharing one monitor per
    // session to the component's caching.
    return newInstance(connectivityMonitorProvider.get(), storeAndForwardEnabledProvider.get(), publicKeyManagerProvider.get());
  }

  public static RealOfflineModeMonitor_Factory create(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<StoreAndForwardEnabledSetting> storeAndForwardEnabledProvider,
      Provider<QueueBertPublicKeyManager> publicKeyManagerProvider) {
    return new RealOfflineModeMonitor_Factory(connectivityMonitorProvider, storeAndForwardEnabledProvider, publicKeyManagerProvider);
  }

  public static RealOfflineModeMonitor newInstance(ConnectivityMonitor connectivityMonitor,
      StoreAndForwardEnabledSetting storeAndForwardEnabled,
      QueueBertPublicKeyManager publicKeyManager) {
    return new RealOfflineModeMonitor(connectivityMonitor, storeAndForwardEnabled, publicKeyManager);
  }
}
