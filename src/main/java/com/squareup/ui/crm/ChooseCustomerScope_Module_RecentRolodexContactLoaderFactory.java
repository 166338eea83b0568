/*
 * Dagger factory for the RolodexContactLoader that ChooseCustomerScope.Module builds through
 * recentRolodexContactLoader. It holds the module instance and four providers. Each get() pulls
 * one value from each provider and passes them, with the module, to the static method. That method
 * calls the module and fails fast if it returns null.
 */
package com.squareup.ui.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory implements Factory<RolodexContactLoader> {
  /**
   * Held directly rather than through a provider, so every get() calls the same module object.
   */
  private final ChooseCustomerScope.Module module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<RolodexServiceHelper> helperProvider;

  public ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory(ChooseCustomerScope.Module module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<RolodexServiceHelper> helperProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RolodexContactLoader get() {
    // The providers are read in the module method's parameter order: connectivity, main scheduler,
    // thread enforcer, helper.
    return recentRolodexContactLoader(module, connectivityMonitorProvider.get(), mainSchedulerProvider.get(),
        mainThreadEnforcerProvider.get(), helperProvider.get());
  }

  public static ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory create(
      ChooseCustomerScope.Module module, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<RolodexServiceHelper> helperProvider) {
    // create() only wraps the constructor and returns a new factory on each call.
    return new ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory(module, connectivityMonitorProvider,
        mainSchedulerProvider, mainThreadEnforcerProvider, helperProvider);
  }

  public static RolodexContactLoader recentRolodexContactLoader(ChooseCustomerScope.Module instance,
      ConnectivityMonitor connectivityMonitor, Scheduler mainScheduler,
      ThreadEnforcer mainThreadEnforcer, RolodexServiceHelper helper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null loader never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.recentRolodexContactLoader(connectivityMonitor,
        mainScheduler, mainThreadEnforcer, helper));
  }
}
