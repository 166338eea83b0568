/*
 * Builds RealEmployeeManagementModeDecider for Dagger from four providers. It fetches from none of
 * them until get(), which draws one value from each and passes them in order to newInstance.
 */
package com.squareup.permissions;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmployeeManagementModeDecider.
 */
public final class RealEmployeeManagementModeDecider_Factory implements Factory<RealEmployeeManagementModeDecider> {
  private final Provider<AccountStatusSettings> arg0Provider;
  private final Provider<Features> arg1Provider;
  private final Provider<EmployeeManagementSettings> arg2Provider;
  /**
   * This value is boxed here but is a primitive boolean in newInstance, so it is unboxed in get().
   * A provider that returns null would throw NullPointerException there.
   */
  private final Provider<Boolean> arg3Provider;

  public RealEmployeeManagementModeDecider_Factory(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<EmployeeManagementSettings> arg2Provider,
      Provider<Boolean> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public RealEmployeeManagementModeDecider get() {
    // Each call builds a new decider from freshly fetched values. The order must match the
    // constructor, arg0 through arg3.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static RealEmployeeManagementModeDecider_Factory create(Provider<AccountStatusSettings> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<EmployeeManagementSettings> arg2Provider,
      Provider<Boolean> arg3Provider) {
    return new RealEmployeeManagementModeDecider_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  /**
   * Lets callers build the decider without providers when all four values are already known.
   */
  public static RealEmployeeManagementModeDecider newInstance(AccountStatusSettings arg0,
      Features arg1,
      EmployeeManagementSettings arg2,
      boolean arg3) {
    return new RealEmployeeManagementModeDecider(arg0, arg1, arg2, arg3);
  }
}
