/*
 * Dagger factory for RealRolodexMerchantLoader with three providers. get resolves a
 * ConnectivityMonitor, a RolodexServiceHelper and a main Scheduler and hands them to newInstance,
 * which calls the constructor. Unlike the other loader factories here, the rolodex helper comes
 * second and no ThreadEnforcer is taken.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new loader on each get(); the loader's scope decides how long one lives.
 */
public final class RealRolodexMerchantLoader_Factory implements Factory<RealRolodexMerchantLoader> {
  /**
   * Stored only; resolved again at each get.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<RolodexServiceHelper> rolodexProvider;
  private final Provider<Scheduler> mainSchedulerProvider;

  public RealRolodexMerchantLoader_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<RolodexServiceHelper> rolodexProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealRolodexMerchantLoader get() {
    // Argument order here is connectivity, rolodex, scheduler, matching newInstance and the
    // constructor; the providers are asked in that order.
    return newInstance(connectivityMonitorProvider.get(), rolodexProvider.get(), mainSchedulerProvider.get());
  }

  public static RealRolodexMerchantLoader_Factory create(Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<RolodexServiceHelper> rolodexProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new RealRolodexMerchantLoader_Factory(connectivityMonitorProvider, rolodexProvider, mainSchedulerProvider);
  }

  /**
   * Takes ready values, so it can build a loader without any provider.
   */
  public static RealRolodexMerchantLoader newInstance(ConnectivityMonitor connectivityMonitor, RolodexServiceHelper rolodex, Scheduler mainScheduler) {
    return new RealRolodexMerchantLoader(connectivityMonitor, rolodex, mainScheduler);
  }
}
