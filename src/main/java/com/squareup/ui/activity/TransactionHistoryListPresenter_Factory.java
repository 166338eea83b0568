/*
 * Supplies TransactionHistoryListPresenter instances to Dagger. The constructor, or the static
 * create that wraps it, stores seventeen providers. get() resolves sixteen of them and passes
 * those values, together with the unresolved Locale provider, to newInstance, which calls the
 * presenter's constructor. Nothing is cached, so every get() yields a new presenter, while the
 * providers' own bindings decide whether the dependencies inside it are shared.
 */
package com.squareup.ui.activity;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.DayAndDateFormatter;
import com.squareup.text.Formatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import shadow.flow.Flow;

/**
 * All fields are final and set once in the constructor, so a given factory always draws from the
 * same seventeen providers for its whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionHistoryListPresenter_Factory implements Factory<TransactionHistoryListPresenter> {
  private final Provider<Device> deviceProvider;

  // This provider is never resolved by the factory. It reaches the presenter still as a Provider,
  // so the presenter can obtain a Locale each time it calls get() on it, rather than receiving one
  // value at construction.
  private final Provider<Locale> localeProvider;

  private final Provider<DayAndDateFormatter> dayAndDateFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  // TransactionHistoryPresenter_Factory also takes a provider of this controller type. Whether the
  // two presenters end up with the same object depends on the scope of the binding behind the
  // providers.
  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  // TransactionHistory and SelectedTransaction are likewise requested by
  // TransactionHistoryPresenter_Factory, so the same scoping question decides whether the two
  // presenters see one shared history and selection.
  private final Provider<TransactionHistory> transactionHistoryProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  private final Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider;

  // The constructor only stores references and calls no provider. Building the factory therefore
  // never creates dependencies, and null providers go unnoticed until get() runs.
  public TransactionHistoryListPresenter_Factory(Provider<Device> deviceProvider,
      Provider<Locale> localeProvider, Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider) {
    this.deviceProvider = deviceProvider;
    this.localeProvider = localeProvider;
    this.dayAndDateFormatterProvider = dayAndDateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.instantDepositAnalyticsProvider = instantDepositAnalyticsProvider;
  }

  @Override public TransactionHistoryListPresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in constructor
    // order, from deviceProvider to instantDepositAnalyticsProvider. For example, two get() calls
    // give two presenters and make two calls to each of the sixteen resolved providers, but no
    // call to localeProvider.
    return newInstance(deviceProvider.get(), localeProvider, dayAndDateFormatterProvider.get(), moneyFormatterProvider.get(), connectivityMonitorProvider.get(), featuresProvider.get(), settingsProvider.get(), resProvider.get(), flowProvider.get(), employeeManagementProvider.get(), employeePermissionEnforcerProvider.get(), showFullHistoryPermissionProvider.get(), transactionHistoryProvider.get(), selectedTransactionProvider.get(), expiryCalculatorProvider.get(), instantDepositRunnerProvider.get(), instantDepositAnalyticsProvider.get());
  }

  // Produces the same factory as calling the constructor directly. Each parameter has a distinct
  // Provider type, so passing two arguments in swapped positions fails to compile instead of
  // wiring the wrong dependency.
  public static TransactionHistoryListPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<Locale> localeProvider, Provider<DayAndDateFormatter> dayAndDateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<SelectedTransaction> selectedTransactionProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<InstantDepositAnalytics> instantDepositAnalyticsProvider) {
    return new TransactionHistoryListPresenter_Factory(deviceProvider, localeProvider, dayAndDateFormatterProvider, moneyFormatterProvider, connectivityMonitorProvider, featuresProvider, settingsProvider, resProvider, flowProvider, employeeManagementProvider, employeePermissionEnforcerProvider, showFullHistoryPermissionProvider, transactionHistoryProvider, selectedTransactionProvider, expiryCalculatorProvider, instantDepositRunnerProvider, instantDepositAnalyticsProvider);
  }

  // Lets callers build a presenter from values they have already resolved, except the Locale,
  // which stays a Provider. The arguments go to the constructor unchanged and in the same order,
  // with no null checks.
  public static TransactionHistoryListPresenter newInstance(Device device,
      Provider<Locale> localeProvider, DayAndDateFormatter dayAndDateFormatter,
      Formatter<Money> moneyFormatter, ConnectivityMonitor connectivityMonitor, Features features,
      AccountStatusSettings settings, Res res, Flow flow, EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      TransactionHistory transactionHistory, SelectedTransaction selectedTransaction,
      ExpiryCalculator expiryCalculator, InstantDepositRunner instantDepositRunner,
      InstantDepositAnalytics instantDepositAnalytics) {
    return new TransactionHistoryListPresenter(device, localeProvider, dayAndDateFormatter, moneyFormatter, connectivityMonitor, features, settings, res, flow, employeeManagement, employeePermissionEnforcer, showFullHistoryPermission, transactionHistory, selectedTransaction, expiryCalculator, instantDepositRunner, instantDepositAnalytics);
  }
}
