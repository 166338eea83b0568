/*
 * Builds RealPasscodeEmployeeManagement instances for dependency injection from thirteen stored
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * get() calls each provider in parameter order and hands the results to newInstance. newInstance
 * calls the constructor directly, so every get() returns a new object. Callers that already hold
 * the dependencies can call newInstance without any providers.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.UserInteraction;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealPasscodeEmployeeManagement_Factory
    implements Factory<RealPasscodeEmployeeManagement> {
  private final Provider<Employees> employeesProvider;

  private final Provider<EmployeeManagementSettings> settingsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Typed as the concrete RealPasscodesSettings, unlike the PasscodesSettings interface used by
   * the SqliteEmployeesStore factory.
   */
  private final Provider<RealPasscodesSettings> passcodesSettingsProvider;

  private final Provider<EmployeeManagementModeDecider>
      employeeManagementModeDeciderProvider;

  private final Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider;

  /**
   * Two providers share the Scheduler type and are told apart only by position. Swapping them in
   * the constructor, create or newInstance still compiles but wires in the wrong scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates any
   * dependency.
   */
  public RealPasscodeEmployeeManagement_Factory(
      Provider<Employees> employeesProvider,
      Provider<EmployeeManagementSettings> settingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RealPasscodesSettings> passcodesSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.employeesProvider = employeesProvider;
    this.settingsProvider = settingsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.employeeCacheUpdaterProvider = employeeCacheUpdaterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealPasscodeEmployeeManagement get() {
    // Fetches values in the exact order newInstance declares its parameters, and each call to
    // get() asks every provider again.
    return newInstance(employeesProvider.get(), settingsProvider.get(), mainThreadProvider.get(),
        accountStatusSettingsProvider.get(), passcodesSettingsProvider.get(),
        employeeManagementModeDeciderProvider.get(), employeeCacheUpdaterProvider.get(),
        mainSchedulerProvider.get(), computationSchedulerProvider.get(),
        featuresProvider.get(), analyticsProvider.get(), userInteractionProvider.get(),
        threadEnforcerProvider.get());
  }

  public static RealPasscodeEmployeeManagement_Factory create(
      Provider<Employees> employeesProvider,
      Provider<EmployeeManagementSettings> settingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RealPasscodesSettings> passcodesSettingsProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Passes the providers on unchanged, in the same order the constructor takes them.
    return new RealPasscodeEmployeeManagement_Factory(employeesProvider, settingsProvider,
        mainThreadProvider, accountStatusSettingsProvider, passcodesSettingsProvider,
        employeeManagementModeDeciderProvider, employeeCacheUpdaterProvider, mainSchedulerProvider,
        computationSchedulerProvider, featuresProvider,
        analyticsProvider, userInteractionProvider, threadEnforcerProvider);
  }

  public static RealPasscodeEmployeeManagement newInstance(Employees employees,
      EmployeeManagementSettings settings, MainThread mainThread,
      AccountStatusSettings accountStatusSettings, RealPasscodesSettings passcodesSettings,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeCacheUpdater employeeCacheUpdater,
      Scheduler mainScheduler, Scheduler computationScheduler, Features features,
      Analytics analytics,
      UserInteraction userInteraction,
      ThreadEnforcer threadEnforcer) {
    // Forwards every argument as given; the main and computation schedulers go in as the eighth
    // and ninth arguments.
    return new RealPasscodeEmployeeManagement(employees, settings, mainThread,
        accountStatusSettings, passcodesSettings,
        employeeManagementModeDecider,
        employeeCacheUpdater, mainScheduler, computationScheduler, features, analytics,
        userInteraction, threadEnforcer);
  }
}
