/*
 * Builds PermissionDeniedScreen.Presenter for the dependency graph from three providers. get()
 * asks each provider once and passes the values to newInstance(), which calls the constructor.
 * create() only stores the providers.
 */
package com.squareup.ui.permissions;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class PermissionDeniedScreen_Presenter_Factory implements Factory<PermissionDeniedScreen.Presenter> {
  private final Provider<EmployeePermissionEnforcer> permissionEnforcerProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<ThreadEnforcer> mainThreadProvider;

  public PermissionDeniedScreen_Presenter_Factory(Provider<EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> mainThreadProvider) {
    this.permissionEnforcerProvider = permissionEnforcerProvider;
    this.flowProvider = flowProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PermissionDeniedScreen.Presenter get() {
    // Makes a new Presenter per call. The @SingleIn scope that keeps one Presenter per screen is
    // kept by whatever wraps this factory, not here.
    return newInstance(permissionEnforcerProvider.get(), flowProvider.get(), mainThreadProvider.get());
  }

  public static PermissionDeniedScreen_Presenter_Factory create(Provider<EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<Flow> flowProvider,
      Provider<ThreadEnforcer> mainThreadProvider) {
    return new PermissionDeniedScreen_Presenter_Factory(permissionEnforcerProvider, flowProvider, mainThreadProvider);
  }

  public static PermissionDeniedScreen.Presenter newInstance(EmployeePermissionEnforcer permissionEnforcer,
      Flow flow,
      ThreadEnforcer mainThread) {
    return new PermissionDeniedScreen.Presenter(permissionEnforcer, flow, mainThread);
  }
}
