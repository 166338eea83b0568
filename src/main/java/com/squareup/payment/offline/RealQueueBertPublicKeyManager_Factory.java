/*
 * Builds a RealQueueBertPublicKeyManager from five providers, taken in the constructor's order:
 * key provider, analytics, main thread, offline mode monitor, clock. create() keeps the providers,
 * and get() reads them and hands the values to newInstance(), which calls the constructor. On
 * every get() four providers are read at once; the offline mode monitor is not read here but
 * wrapped, so the manager gets it on first use.
 */
package com.squareup.payment.offline;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.settings.StoreAndForwardKeyProvider;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealQueueBertPublicKeyManager.
 */
public final class RealQueueBertPublicKeyManager_Factory implements Factory<RealQueueBertPublicKeyManager> {
  private final Provider<StoreAndForwardKeyProvider> arg0Provider;
  private final Provider<StoreAndForwardAnalytics> arg1Provider;
  private final Provider<MainThread> arg2Provider;
  private final Provider<OfflineModeMonitor> arg3Provider;
  private final Provider<Clock> arg4Provider;

  public RealQueueBertPublicKeyManager_Factory(Provider<StoreAndForwardKeyProvider> arg0Provider,
      Provider<StoreAndForwardAnalytics> arg1Provider,
      Provider<MainThread> arg2Provider,
      Provider<OfflineModeMonitor> arg3Provider,
      Provider<Clock> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public RealQueueBertPublicKeyManager get() {
    // DoubleCheck.lazy gives each new manager its own Lazy. arg3Provider is called the first time
    // that Lazy's get() runs, and later calls return that same monitor, so building the manager
    // never builds the monitor.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), DoubleCheck.lazy(arg3Provider), arg4Provider.get());
  }

  public static RealQueueBertPublicKeyManager_Factory create(Provider<StoreAndForwardKeyProvider> arg0Provider,
      Provider<StoreAndForwardAnalytics> arg1Provider,
      Provider<MainThread> arg2Provider,
      Provider<OfflineModeMonitor> arg3Provider,
      Provider<Clock> arg4Provider) {
    return new RealQueueBertPublicKeyManager_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static RealQueueBertPublicKeyManager newInstance(StoreAndForwardKeyProvider arg0,
      StoreAndForwardAnalytics arg1,
      MainThread arg2,
      Lazy<OfflineModeMonitor> arg3,
      Clock arg4) {
    return new RealQueueBertPublicKeyManager(arg0, arg1, arg2, arg3, arg4);
  }
}
