/*
 * Builds RealEmployeeManagement for Dagger. get() reads three of the four providers, while it
 * passes the account status provider on unread.
 */
package com.squareup.permissions;

import com.squareup.server.account.status.AccountStatusResponse;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmployeeManagement.
 */
public final class RealEmployeeManagement_Factory implements Factory<RealEmployeeManagement> {
  private final Provider<EmployeeManagementModeDecider> arg0Provider;
  private final Provider<PasscodeEmployeeManagement> arg1Provider;
  private final Provider<Employees> arg2Provider;
  /**
   * Passed on unread because RealEmployeeManagement calls get() on it each time it works out the
   * signed-in employee. That way it sees the account status of that moment, not one fixed when the
   * object was built.
   */
  private final Provider<AccountStatusResponse> arg3Provider;

  public RealEmployeeManagement_Factory(Provider<EmployeeManagementModeDecider> arg0Provider,
      Provider<PasscodeEmployeeManagement> arg1Provider,
      Provider<Employees> arg2Provider,
      Provider<AccountStatusResponse> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public RealEmployeeManagement get() {
    // Each call makes a new RealEmployeeManagement. arg3Provider goes in without get(), matching
    // newInstance's Provider parameter.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider);
  }

  public static RealEmployeeManagement_Factory create(Provider<EmployeeManagementModeDecider> arg0Provider,
      Provider<PasscodeEmployeeManagement> arg1Provider,
      Provider<Employees> arg2Provider,
      Provider<AccountStatusResponse> arg3Provider) {
    return new RealEmployeeManagement_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static RealEmployeeManagement newInstance(EmployeeManagementModeDecider arg0,
      PasscodeEmployeeManagement arg1,
      Employees arg2,
      Provider<AccountStatusResponse> arg3) {
    return new RealEmployeeManagement(arg0, arg1, arg2, arg3);
  }
}
