/*
 * Coordinates work that lasts as long as the Activity applet scope. On entry it ties the current
 * bill to the bus and selects the applet. A feature flag then decides whether the enhanced search
 * loaders and updaters or the legacy loaders are registered, and the tender counter scheduler and
 * status cache updater are registered in both modes. On exit it cancels the cache updater, tells
 * the X2 runner, disposes pending instant deposit work and clears the full history permission. It
 * also handles the instrument changed workflow's results and unit selection output. Every
 * subscription it starts goes into one CompositeDisposable, which is cleared on exit.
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
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.settings.server.Features;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.instantdeposits.InstrumentChangedWorkflowRunner;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.unitselection.UnitSelectionOutputHandler;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

public class ActivityAppletScopeRunner
    implements Scoped,
    InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler,
    UnitSelectionOutputHandler {

  /**
   * Holds the instant deposit subscriptions. clear() disposes them but leaves the container
   * usable, so a later entry can add new ones.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  private final BadBus bus;
  private final Features features;
  private final CurrentBill currentBill;
  private final ActivityApplet applet;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final AllTransactionsHistoryLoader allTransactionsHistoryLoader;
  private final SearchResultsLoader searchResultsLoader;
  private final DualTransactionHistoryLoader dualTransactionHistoryLoader;
  private final CachedProcessedTransactionsUpdater cachedProcessedTransactionsUpdater;
  private final DualLoaderUpdater dualLoaderUpdater;
  private final SelectedTransactionUpdater selectedTransactionUpdater;
  private final TipMonitor tipMonitor;
  private final TenderStatusCacheUpdater cacheUpdater;
  private final TendersAwaitingTipCountScheduler tenderCounterScheduler;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final InstantDepositRunner instantDepositRunner;
  private final ShowFullHistoryPermissionController showFullHistoryPermissionController;
  private final Flow flow;
  private final SettingsAppletGateway settingsAppletGateway;
  private final LocationSelection locationSelection;

  @Inject public ActivityAppletScopeRunner(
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
      LocationSelection locationSelection
  ) {
    this.bus = bus;
    this.features = features;
    this.currentBill = currentBill;
    this.applet = applet;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.allTransactionsHistoryLoader = allTransactionsHistoryLoader;
    this.searchResultsLoader = searchResultsLoader;
    this.dualTransactionHistoryLoader = dualTransactionHistoryLoader;
    this.cachedProcessedTransactionsUpdater = cachedProcessedTransactionsUpdater;
    this.dualLoaderUpdater = dualLoaderUpdater;
    this.selectedTransactionUpdater = selectedTransactionUpdater;
    this.tipMonitor = tipMonitor;
    this.cacheUpdater = cacheUpdater;
    this.tenderCounterScheduler = tenderCounterScheduler;
    this.x2ScreenRunner = x2ScreenRunner;
    this.instantDepositRunner = instantDepositRunner;
    this.showFullHistoryPermissionController = showFullHistoryPermissionController;
    this.flow = flow;
    this.settingsAppletGateway = settingsAppletGateway;
    this.locationSelection = locationSelection;
  }

  /**
   * Each object registered here gets its own onEnterScope at once and its onExitScope when this
   * scope ends. That ties their lifetimes to the applet scope.
   */
  @Override public void onEnterScope(MortarScope scope) {
    currentBill.registerOnBadBus(scope, bus);
    applet.select();
    cacheUpdater.scheduleNextUpdateIfNecessary();

    // The flag is read only once, at entry. Exactly one of the two groups is registered, and a
    // flag change has no effect until the scope is entered again.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      scope.register(dualTransactionHistoryLoader);
      scope.register(cachedProcessedTransactionsUpdater);
      scope.register(dualLoaderUpdater);
      scope.register(selectedTransactionUpdater);
      scope.register(tipMonitor);
    } else {
      scope.register(allTransactionsHistoryLoader);
      scope.register(searchResultsLoader);
      // The legacy history is started here by calling load(), not by registering it with the
      // scope.
      legacyTransactionsHistory.load();
    }

    // Registered in both modes, after the mode-specific objects.
    scope.register(tenderCounterScheduler);
    scope.register(cacheUpdater);
    x2ScreenRunner.enteringActivitySearch();
  }

  /**
   * Runs when the scope is destroyed. Objects registered in onEnterScope get their own exit
   * callbacks from Mortar.
   */
  @Override public void onExitScope() {
    cacheUpdater.cancel();
    x2ScreenRunner.exitingActivitySearch();
    // For example, if the user leaves while a deposit sent from onContinueInstantTransfer is still
    // pending, its subscription is disposed here.
    subs.clear(); // Dispose the instant deposit subscriptions
    showFullHistoryPermissionController.unsetPermission();
  }

  /**
   * Only the first snapshot is used. firstOrError signals an error if the stream completes without
   * emitting one. With that snapshot it moves to the result screen, showing maxDepositAmount, and
   * then subscribes to sendInstantDeposit.
   */
  @Override public void onContinueInstantTransfer() {
    subs.add(
        instantDepositRunner.snapshot()
        .firstOrError()
        .flatMap(snapshot -> {
          // Show the result screen while the deposit is sent
          flow.set(new InstantDepositsResultScreen(snapshot.maxDepositAmount()));
          return instantDepositRunner.sendInstantDeposit();
        })
        .subscribe()
    );
  }

  /**
   * Opens the deposits settings through the settings gateway.
   */
  @Override public void onLinkADifferentAccount() {
    settingsAppletGateway.activateDepositsSettings();
  }

  /**
   * Stores the units chosen in unit selection as the selected locations.
   */
  @Override public void onUnitSelectionUpdated(List<MerchantUnit> merchantUnits) {
    locationSelection.setSelectedLocations(merchantUnits);
  }

  /**
   * Returns the live snapshot stream, which keeps emitting. onContinueInstantTransfer, by
   * contrast, reads just one snapshot.
   */
  public Observable<InstantDepositRunner.Snapshot> instantDepositResultScreenData() {
    return instantDepositRunner.snapshot();
  }

  /**
   * The result is ignored here; subscribing only starts the request. The subscription is kept in
   * subs so that leaving the scope disposes it.
   */
  public void checkIfEligibleForInstantDeposit() {
    subs.add(instantDepositRunner.getBalanceSummary(false).subscribe());
  }
}
