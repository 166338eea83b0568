/*
 * Builds LegacyBillHistoryDetailPresenter instances for Dagger from one Provider per constructor
 * dependency. On each get() it asks every provider for a value and passes them to newInstance in
 * the constructor's parameter order. create wraps a set of providers in a new factory. newInstance
 * calls the constructor directly when the values are already in hand.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

public final class LegacyBillHistoryDetailPresenter_Factory implements Factory<LegacyBillHistoryDetailPresenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<SettleTipsSectionPresenter> settleTipsPresenterProvider;

  private final Provider<ExpiryCalculator> expiryCalculatorProvider;

  private final Provider<BillHistoryRunner> billHistoryRunnerProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Supplies the unit token passed as the presenter's last constructor argument.
   */
  private final Provider<String> unitTokenProvider;

  public LegacyBillHistoryDetailPresenter_Factory(Provider<Flow> flowProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<Device> deviceProvider, Provider<SettleTipsSectionPresenter> settleTipsPresenterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<String> unitTokenProvider) {
    // Providers are only stored here; none of them is called until get() runs.
    this.flowProvider = flowProvider;
    this.currentBillProvider = currentBillProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.deviceProvider = deviceProvider;
    this.settleTipsPresenterProvider = settleTipsPresenterProvider;
    this.expiryCalculatorProvider = expiryCalculatorProvider;
    this.billHistoryRunnerProvider = billHistoryRunnerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public LegacyBillHistoryDetailPresenter get() {
    // Each call asks every provider again and builds a new presenter, so whether dependencies are
    // shared between presenters is left to the providers. Arguments must follow the constructor's
    // order, which the compiler checks by type.
    return newInstance(flowProvider.get(), currentBillProvider.get(),
        moneyFormatterProvider.get(), resProvider.get(), settingsProvider.get(),
        legacyTransactionsHistoryProvider.get(), deviceProvider.get(),
        settleTipsPresenterProvider.get(), expiryCalculatorProvider.get(),
        billHistoryRunnerProvider.get(), browserLauncherProvider.get(),
        unitTokenProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static LegacyBillHistoryDetailPresenter_Factory create(Provider<Flow> flowProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<Device> deviceProvider,
      Provider<SettleTipsSectionPresenter> settleTipsPresenterProvider,
      Provider<ExpiryCalculator> expiryCalculatorProvider,
      Provider<BillHistoryRunner> billHistoryRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<String> unitTokenProvider) {
    return new LegacyBillHistoryDetailPresenter_Factory(flowProvider, currentBillProvider,
        moneyFormatterProvider, resProvider, settingsProvider,
        legacyTransactionsHistoryProvider, deviceProvider, settleTipsPresenterProvider,
        expiryCalculatorProvider, billHistoryRunnerProvider, browserLauncherProvider,
        unitTokenProvider);
  }

  /**
   * Takes resolved values rather than providers and passes them straight through in the same
   * order.
   */
  public static LegacyBillHistoryDetailPresenter newInstance(Flow flow,
      CurrentBill currentBill, Formatter<Money> moneyFormatter, Res res,
      AccountStatusSettings settings, LegacyTransactionsHistory legacyTransactionsHistory,
      Device device, SettleTipsSectionPresenter settleTipsPresenter,
      ExpiryCalculator expiryCalculator, BillHistoryRunner billHistoryRunner,
      BrowserLauncher browserLauncher, String unitToken) {
    // The constructor has no access modifier, so this public method is the way code outside this
    // package can build the presenter.
    return new LegacyBillHistoryDetailPresenter(flow, currentBill, moneyFormatter, res, settings,
        legacyTransactionsHistory, device, settleTipsPresenter, expiryCalculator,
        billHistoryRunner, browserLauncher, unitToken);
  }
}
