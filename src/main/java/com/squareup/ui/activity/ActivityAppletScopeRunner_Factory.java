/*
 * Builds ActivityAppletScopeRunner instances for Dagger. It keeps one Provider for each
 * constructor argument. get() asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the constructor. create() builds the factory from
 * providers without calling any of them, so no dependency is resolved until get(). Each parameter
 * has a distinct type, so arguments passed in the wrong order would not compile.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AllTransactionsHistoryLoader;
import com.squareup.activity.CachedProcessedTransactionsUpdater;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.DualLoaderUpdater;
import com.squareup.activity.DualTransactionHistoryLoader;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SearchResultsLoader;
import com.squareup.activity.SelectedTransactionUpdater;
import com.squareup.badbus.BadBus;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.papersignature.TenderStatusCacheUpdater;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

public final class ActivityAppletScopeRunner_Factory implements Factory<ActivityAppletScopeRunner> {
  /**
   * Providers are stored rather than values. Each get() call asks them again, and whether that
   * returns a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<BadBus> busProvider;

  /**
   * Supplies Features, whose ENHANCED_TRANSACTION_SEARCH flag the runner reads in onEnterScope to
   * choose which loaders to register.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<CurrentBill> currentBillProvider;

  private final Provider<ActivityApplet> appletProvider;

  /**
   * This provider and the next two feed the legacy group that the runner uses when the flag is
   * off.
   */
  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider;

  private final Provider<SearchResultsLoader> searchResultsLoaderProvider;

  /**
   * This provider and the four after it feed the enhanced search group. get() still calls them
   * when the flag is off, so both groups' objects are obtained even though only one group is
   * registered.
   */
  private final Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider;

  private final Provider<CachedProcessedTransactionsUpdater>
      cachedProcessedTransactionsUpdaterProvider;

  private final Provider<DualLoaderUpdater> dualLoaderUpdaterProvider;

  private final Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider;

  private final Provider<TipMonitor> tipMonitorProvider;

  /**
   * Supplies the status cache updater, which the runner schedules, registers and cancels.
   */
  private final Provider<TenderStatusCacheUpdater> cacheUpdaterProvider;

  private final Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  /**
   * Supplies the deposit runner behind the snapshot stream, deposit sending and the balance
   * summary request.
   */
  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  /**
   * Supplies the controller whose permission the runner unsets on exit.
   */
  private final Provider<ShowFullHistoryPermissionController>
      showFullHistoryPermissionControllerProvider;

  /**
   * Supplies the Flow that the runner uses to show the instant deposit result screen.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  private final Provider<LocationSelection> locationSelectionProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null.
   */
  public ActivityAppletScopeRunner_Factory(
      Provider<BadBus> busProvider,
      Provider<Features> featuresProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<ActivityApplet> appletProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider,
      Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedProcessedTransactionsUpdaterProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<TipMonitor> tipMonitorProvider,
      Provider<TenderStatusCacheUpdater> cacheUpdaterProvider,
      Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<LocationSelection> locationSelectionProvider) {
    this.busProvider = busProvider;
    this.featuresProvider = featuresProvider;
    this.currentBillProvider = currentBillProvider;
    this.appletProvider = appletProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.allTransactionsHistoryLoaderProvider = allTransactionsHistoryLoaderProvider;
    this.searchResultsLoaderProvider = searchResultsLoaderProvider;
    this.dualTransactionHistoryLoaderProvider = dualTransactionHistoryLoaderProvider;
    this.cachedProcessedTransactionsUpdaterProvider = cachedProcessedTransactionsUpdaterProvider;
    this.dualLoaderUpdaterProvider = dualLoaderUpdaterProvider;
    this.selectedTransactionUpdaterProvider = selectedTransactionUpdaterProvider;
    this.tipMonitorProvider = tipMonitorProvider;
    this.cacheUpdaterProvider = cacheUpdaterProvider;
    this.tenderCounterSchedulerProvider = tenderCounterSchedulerProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.showFullHistoryPermissionControllerProvider = showFullHistoryPermissionControllerProvider;
    this.flowProvider = flowProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
    this.locationSelectionProvider = locationSelectionProvider;
  }

  /**
   * Calls each provider's get() once, from bus through locationSelection. If any provider throws,
   * no runner is built.
   */
  @Override
  public ActivityAppletScopeRunner get() {
    return newInstance(
        busProvider.get(),
        featuresProvider.get(),
        currentBillProvider.get(),
        appletProvider.get(),
        legacyTransactionsHistoryProvider.get(),
        allTransactionsHistoryLoaderProvider.get(),
        searchResultsLoaderProvider.get(),
        dualTransactionHistoryLoaderProvider.get(),
        cachedProcessedTransactionsUpdaterProvider.get(),
        dualLoaderUpdaterProvider.get(),
        selectedTransactionUpdaterProvider.get(),
        tipMonitorProvider.get(),
        cacheUpdaterProvider.get(),
        tenderCounterSchedulerProvider.get(),
        x2ScreenRunnerProvider.get(),
        instantDepositRunnerProvider.get(),
        showFullHistoryPermissionControllerProvider.get(),
        flowProvider.get(),
        settingsAppletGatewayProvider.get(),
        locationSelectionProvider.get());
  }

  /**
   * Static entry point for building the factory from providers. Like the constructor, it resolves
   * nothing until get() is called.
   */
  public static ActivityAppletScopeRunner_Factory create(
      Provider<BadBus> busProvider,
      Provider<Features> featuresProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<ActivityApplet> appletProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider,
      Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedProcessedTransactionsUpdaterProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<TipMonitor> tipMonitorProvider,
      Provider<TenderStatusCacheUpdater> cacheUpdaterProvider,
      Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<LocationSelection> locationSelectionProvider) {
    return new ActivityAppletScopeRunner_Factory(
        busProvider,
        featuresProvider,
        currentBillProvider,
        appletProvider,
        legacyTransactionsHistoryProvider,
        allTransactionsHistoryLoaderProvider,
        searchResultsLoaderProvider,
        dualTransactionHistoryLoaderProvider,
        cachedProcessedTransactionsUpdaterProvider,
        dualLoaderUpdaterProvider,
        selectedTransactionUpdaterProvider,
        tipMonitorProvider,
        cacheUpdaterProvider,
        tenderCounterSchedulerProvider,
        x2ScreenRunnerProvider,
        instantDepositRunnerProvider,
        showFullHistoryPermissionControllerProvider,
        flowProvider,
        settingsAppletGatewayProvider,
        locationSelectionProvider);
  }

  /**
   * Builds the runner straight from ready values, so a caller that already holds every dependency
   * needs no Providers. get() goes through this method as well.
   */
  public static ActivityAppletScopeRunner newInstance(
      BadBus bus,
      Features features,
      CurrentBill currentBill,
      ActivityApplet applet,
      LegacyTransactionsHistory legacyTransactionsHistory,
      AllTransactionsHistoryLoader allTransactionsHistoryLoader,
      SearchResultsLoader searchResultsLoader,
      DualTransactionHistoryLoader dualTransactionHistoryLoader,
      CachedProcessedTransactionsUpdater cachedProcessedTransactionsUpdater,
      DualLoaderUpdater dualLoaderUpdater,
      SelectedTransactionUpdater selectedTransactionUpdater,
      TipMonitor tipMonitor,
      TenderStatusCacheUpdater cacheUpdater,
      TendersAwaitingTipCountScheduler tenderCounterScheduler,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      InstantDepositRunner instantDepositRunner,
      ShowFullHistoryPermissionController showFullHistoryPermissionController,
      Flow flow,
      SettingsAppletGateway settingsAppletGateway,
      LocationSelection locationSelection) {
    return new ActivityAppletScopeRunner(
        bus,
        features,
        currentBill,
        applet,
        legacyTransactionsHistory,
        allTransactionsHistoryLoader,
        searchResultsLoader,
        dualTransactionHistoryLoader,
        cachedProcessedTransactionsUpdater,
        dualLoaderUpdater,
        selectedTransactionUpdater,
        tipMonitor,
        cacheUpdater,
        tenderCounterScheduler,
        x2ScreenRunner,
        instantDepositRunner,
        showFullHistoryPermissionController,
        flow,
        settingsAppletGateway,
        locationSelection);
  }
}
