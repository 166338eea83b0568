/*
 * Supplies RealEditCustomerFlow instances to Dagger by resolving a DirectoryPermissionChecker,
 * Analytics and a MaybeX2SellerScreenRunner from three providers and passing them to the flow's
 * constructor. create() wraps the providers, get() resolves them on each call, and newInstance()
 * does the construction, so a new flow object is returned every time get() runs.
 */
package com.squareup.ui.crm.edit;

import com.squareup.analytics.Analytics;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditCustomerFlow_Factory implements Factory<RealEditCustomerFlow> {
  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2RunnerProvider;

  public RealEditCustomerFlow_Factory(
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2RunnerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.x2RunnerProvider = x2RunnerProvider;
  }

  @Override
  public RealEditCustomerFlow get() {
    // Java evaluates the three get() calls left to right, so the providers are consulted in
    // constructor-parameter order; whether they hand back shared objects is up to each provider.
    return newInstance(
        permissionCheckerProvider.get(), analyticsProvider.get(), x2RunnerProvider.get());
  }

  public static RealEditCustomerFlow_Factory create(
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2RunnerProvider) {
    return new RealEditCustomerFlow_Factory(permissionCheckerProvider, analyticsProvider, x2RunnerProvider);
  }

  public static RealEditCustomerFlow newInstance(
      DirectoryPermissionChecker permissionChecker,
      Analytics analytics,
      MaybeX2SellerScreenRunner x2Runner) {
    return new RealEditCustomerFlow(permissionChecker, analytics, x2Runner);
  }
}
