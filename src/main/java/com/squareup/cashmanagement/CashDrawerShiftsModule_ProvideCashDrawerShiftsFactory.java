/*
 * Dagger factory for the cash drawer shift manager. It holds one Provider per parameter of
 * CashDrawerShiftsModule.provideCashDrawerShifts. get resolves all sixteen and passes them
 * straight to that module method, whose result is null-checked. The factory keeps no instance, so
 * the one-per-logged-in-scope rule from @SingleIn is applied by the component that wraps it.
 * create and the constructor take the providers in the same order as the module method's
 * parameters.
 */
package com.squareup.cashmanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CashDrawerShiftsModule_ProvideCashDrawerShiftsFactory implements Factory<CashDrawerShiftManager> {
  private final Provider<RealTaskQueuer> realTaskQueuerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CashDrawerShiftStore> cashDrawerShiftStoreProvider;

  /**
   * The two Preference providers differ only in their type argument, Boolean here and String for
   * the device name, so swapping them fails to compile rather than silently mixing values.
   */
  private final Provider<Preference<Boolean>> hasCashDrawerDataPreferenceProvider;

  private final Provider<CashManagementService> cashManagementServiceProvider;

  /**
   * A plain String provider with no qualifier here, so the type alone does not tell which String
   * binding feeds it.
   */
  private final Provider<String> accountAuthorityProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<BundleKey<CashDrawerShift>> bundleKeyProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CashDrawerShiftReportPrintingDispatcher> cashDrawerShiftReportPrintingDispatcherProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<Preference<String>> deviceNamePreferenceProvider;

  /**
   * Last parameter in the constructor, create, get and the module method alike; adding a
   * dependency means extending all four in the same position.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get runs.
   */
  public CashDrawerShiftsModule_ProvideCashDrawerShiftsFactory(
      Provider<RealTaskQueuer> realTaskQueuerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CashDrawerShiftStore> cashDrawerShiftStoreProvider,
      Provider<Preference<Boolean>> hasCashDrawerDataPreferenceProvider,
      Provider<CashManagementService> cashManagementServiceProvider,
      Provider<String> accountAuthorityProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<BundleKey<CashDrawerShift>> bundleKeyProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerShiftReportPrintingDispatcher> cashDrawerShiftReportPrintingDispatcherProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Preference<String>> deviceNamePreferenceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.realTaskQueuerProvider = realTaskQueuerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cashDrawerShiftStoreProvider = cashDrawerShiftStoreProvider;
    this.hasCashDrawerDataPreferenceProvider = hasCashDrawerDataPreferenceProvider;
    this.cashManagementServiceProvider = cashManagementServiceProvider;
    this.accountAuthorityProvider = accountAuthorityProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.bundleKeyProvider = bundleKeyProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.cashDrawerShiftReportPrintingDispatcherProvider = cashDrawerShiftReportPrintingDispatcherProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.deviceNamePreferenceProvider = deviceNamePreferenceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public CashDrawerShiftManager get() {
    // Calls every provider's get in parameter order on each invocation and forwards the values, so
    // an unscoped provider yields a fresh dependency for each manager built here.
    return provideCashDrawerShifts(realTaskQueuerProvider.get(), executorProvider.get(), mainThreadProvider.get(), cashDrawerShiftStoreProvider.get(), hasCashDrawerDataPreferenceProvider.get(), cashManagementServiceProvider.get(), accountAuthorityProvider.get(), currencyCodeProvider.get(), bundleKeyProvider.get(), employeeManagementProvider.get(), cashManagementSettingsProvider.get(), analyticsProvider.get(), cashDrawerShiftReportPrintingDispatcherProvider.get(), mainThreadEnforcerProvider.get(), deviceNamePreferenceProvider.get(), accountStatusSettingsProvider.get());
  }

  /**
   * Static entry point that builds the factory; it only forwards the same sixteen providers, in
   * the same order, to the constructor.
   */
  public static CashDrawerShiftsModule_ProvideCashDrawerShiftsFactory create(
      Provider<RealTaskQueuer> realTaskQueuerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CashDrawerShiftStore> cashDrawerShiftStoreProvider,
      Provider<Preference<Boolean>> hasCashDrawerDataPreferenceProvider,
      Provider<CashManagementService> cashManagementServiceProvider,
      Provider<String> accountAuthorityProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<BundleKey<CashDrawerShift>> bundleKeyProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerShiftReportPrintingDispatcher> cashDrawerShiftReportPrintingDispatcherProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Preference<String>> deviceNamePreferenceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new CashDrawerShiftsModule_ProvideCashDrawerShiftsFactory(realTaskQueuerProvider, executorProvider, mainThreadProvider, cashDrawerShiftStoreProvider, hasCashDrawerDataPreferenceProvider, cashManagementServiceProvider, accountAuthorityProvider, currencyCodeProvider, bundleKeyProvider, employeeManagementProvider, cashManagementSettingsProvider, analyticsProvider, cashDrawerShiftReportPrintingDispatcherProvider, mainThreadEnforcerProvider, deviceNamePreferenceProvider, accountStatusSettingsProvider);
  }

  /**
   * Builds a manager from values that are already resolved, so it can be called without providers;
   * it delegates to CashDrawerShiftsModule.provideCashDrawerShifts.
   */
  public static CashDrawerShiftManager provideCashDrawerShifts(
      RealTaskQueuer realTaskQueuer,
      Executor executor,
      MainThread mainThread,
      CashDrawerShiftStore cashDrawerShiftStore,
      Preference<Boolean> hasCashDrawerDataPreference,
      CashManagementService cashManagementService,
      String accountAuthority,
      CurrencyCode currencyCode,
      BundleKey<CashDrawerShift> bundleKey,
      EmployeeManagement employeeManagement,
      CashManagementSettings cashManagementSettings,
      Analytics analytics,
      CashDrawerShiftReportPrintingDispatcher cashDrawerShiftReportPrintingDispatcher,
      ThreadEnforcer mainThreadEnforcer,
      Preference<String> deviceNamePreference,
      AccountStatusSettings accountStatusSettings) {
    // checkNotNullFromProvides throws when the module method returns null, since a @Provides
    // method may not return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(CashDrawerShiftsModule.provideCashDrawerShifts(realTaskQueuer, executor, mainThread, cashDrawerShiftStore, hasCashDrawerDataPreference, cashManagementService, accountAuthority, currencyCode, bundleKey, employeeManagement, cashManagementSettings, analytics, cashDrawerShiftReportPrintingDispatcher, mainThreadEnforcer, deviceNamePreference, accountStatusSettings));
  }
}
