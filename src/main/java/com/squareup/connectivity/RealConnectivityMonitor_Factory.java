/*
 * Builds RealConnectivityMonitor instances for Dagger. It holds one provider for each constructor
 * argument, and each get asks every provider for a value and passes the three through newInstance.
 * The static create and newInstance let other code build the factory, or the monitor itself,
 * without calling get.
 */
package com.squareup.connectivity;

import android.app.Application;
import android.net.ConnectivityManager;

import com.squareup.internet.InternetStatusMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConnectivityMonitor_Factory implements Factory<RealConnectivityMonitor> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  public RealConnectivityMonitor_Factory(Provider<Application> applicationProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.internetStatusMonitorProvider = internetStatusMonitorProvider;
  }

  /**
   * The providers are read again on every call, so each get makes a new monitor; whether its
   * arguments are shared depends on how the providers are scoped.
   */
  @Override
  public RealConnectivityMonitor get() {
    return newInstance(applicationProvider.get(), connectivityManagerProvider.get(),
        internetStatusMonitorProvider.get());
  }

  public static RealConnectivityMonitor_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider) {
    return new RealConnectivityMonitor_Factory(applicationProvider, connectivityManagerProvider,
        internetStatusMonitorProvider);
  }

  /**
   * The arguments follow the RealConnectivityMonitor constructor order: application, connectivity
   * manager, then internet status monitor.
   */
  public static RealConnectivityMonitor newInstance(Application application,
      ConnectivityManager connectivityManager, InternetStatusMonitor internetStatusMonitor) {
    return new RealConnectivityMonitor(application, connectivityManager, internetStatusMonitor);
  }
}
