/*
 * A factory for RealRolodexServiceHelper that holds eight providers. get() resolves every provider
 * and passes the results to newInstance, which calls the helper's constructor with them in the
 * same order. create() is the static entry point that wraps the same providers into a factory. The
 * two Scheduler providers have the same type, so only their position in each parameter list tells
 * them apart. Swapping them in any signature would still compile but would exchange the main and
 * RPC schedulers.
 */
package com.squareup.crm.services;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.crm.models.customersignup.CustomerSignupSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealRolodexServiceHelper_Factory implements Factory<RealRolodexServiceHelper> {
  private final Provider<RolodexService> rolodexServiceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * This is the main scheduler's provider. It is kept apart from rpcSchedulerProvider only by
   * being the third constructor argument, since both have the type Provider<Scheduler>.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Res> resProvider;

  private final Provider<Unique> uniqueProvider;

  /**
   * This provides the Preference wrapper rather than a bare CustomerSignupSettings, so the helper
   * is handed the preference object itself.
   */
  private final Provider<Preference<CustomerSignupSettings>> customerSignupSettingsProvider;

  public RealRolodexServiceHelper_Factory(
      Provider<RolodexService> rolodexServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Res> resProvider,
      Provider<Unique> uniqueProvider,
      Provider<Preference<CustomerSignupSettings>> customerSignupSettingsProvider) {
    this.rolodexServiceProvider = rolodexServiceProvider;
    this.settingsProvider = settingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.resProvider = resProvider;
    this.uniqueProvider = uniqueProvider;
    this.customerSignupSettingsProvider = customerSignupSettingsProvider;
  }

  @Override
  public RealRolodexServiceHelper get() {
    // Every call resolves all eight providers in declaration order and builds a new helper. The
    // argument order must match newInstance, because a mix-up between the two Scheduler arguments
    // would not be caught at compile time.
    return newInstance(
        rolodexServiceProvider.get(),
        settingsProvider.get(),
        mainSchedulerProvider.get(),
        rpcSchedulerProvider.get(),
        employeeManagementProvider.get(),
        resProvider.get(),
        uniqueProvider.get(),
        customerSignupSettingsProvider.get());
  }

  public static RealRolodexServiceHelper_Factory create(
      Provider<RolodexService> rolodexServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Res> resProvider,
      Provider<Unique> uniqueProvider,
      Provider<Preference<CustomerSignupSettings>> customerSignupSettingsProvider) {
    return new RealRolodexServiceHelper_Factory(
        rolodexServiceProvider,
        settingsProvider,
        mainSchedulerProvider,
        rpcSchedulerProvider,
        employeeManagementProvider,
        resProvider,
        uniqueProvider,
        customerSignupSettingsProvider);
  }

  /**
   * This builds the helper straight from already-resolved dependencies, bypassing the providers.
   */
  public static RealRolodexServiceHelper newInstance(
      RolodexService service,
      AccountStatusSettings settings,
      Scheduler mainScheduler,
      Scheduler rpcScheduler,
      EmployeeManagement employeeManagement,
      Res res,
      Unique unique,
      Preference<CustomerSignupSettings> customerSignupSettings) {
    return new RealRolodexServiceHelper(
        service,
        settings,
        mainScheduler,
        rpcScheduler,
        employeeManagement,
        res,
        unique,
        customerSignupSettings);
  }
}
