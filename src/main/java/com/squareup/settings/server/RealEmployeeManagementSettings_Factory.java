/*
 * Dagger's wiring for RealEmployeeManagementSettings: create() keeps five providers, and each
 * get() reads the four preference providers once while passing the account status provider on
 * unread, so the settings see every later status. newInstance() hands its arguments to the
 * constructor in the same order.
 */
package com.squareup.settings.server;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmployeeManagementSettings.
 */
public final class RealEmployeeManagementSettings_Factory implements Factory<RealEmployeeManagementSettings> {
  /**
   * The argN names follow constructor position: arg0 to arg3 are the passcode employee management,
   * timecard, guest mode and transaction lock mode preferences, in that order, and arg4 is the
   * account status.
   */
  private final Provider<Preference<Boolean>> arg0Provider;
  private final Provider<Preference<Boolean>> arg1Provider;
  private final Provider<Preference<Boolean>> arg2Provider;
  private final Provider<Preference<Boolean>> arg3Provider;
  private final Provider<AccountStatusResponse> arg4Provider;

  public RealEmployeeManagementSettings_Factory(Provider<Preference<Boolean>> arg0Provider,
      Provider<Preference<Boolean>> arg1Provider,
      Provider<Preference<Boolean>> arg2Provider,
      Provider<Preference<Boolean>> arg3Provider,
      Provider<AccountStatusResponse> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public RealEmployeeManagementSettings get() {
    // All four preferences share the type Preference<Boolean>, so swapping two of them here would
    // still compile but wire the wrong setting.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider);
  }

  public static RealEmployeeManagementSettings_Factory create(Provider<Preference<Boolean>> arg0Provider,
      Provider<Preference<Boolean>> arg1Provider,
      Provider<Preference<Boolean>> arg2Provider,
      Provider<Preference<Boolean>> arg3Provider,
      Provider<AccountStatusResponse> arg4Provider) {
    return new RealEmployeeManagementSettings_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static RealEmployeeManagementSettings newInstance(Preference<Boolean> arg0,
      Preference<Boolean> arg1,
      Preference<Boolean> arg2,
      Preference<Boolean> arg3,
      Provider<AccountStatusResponse> arg4) {
    return new RealEmployeeManagementSettings(arg0, arg1, arg2, arg3, arg4);
  }
}
