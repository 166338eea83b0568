/*
 * Supplies TransactionHistoryPresenter instances to Dagger from twenty-four providers, stored by
 * the constructor or by the create wrapper around it. get() resolves every provider in argument
 * order and passes the values to newInstance, which calls the presenter constructor. No presenter
 * is cached, so each get() builds a new one. One provider yields a
 * TransactionHistoryListPresenter, so obtaining this presenter also obtains a list presenter
 * through whatever binding backs that provider.
 */
package com.squareup.ui.activity;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.analytics.Analytics;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.CardConverter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

/**
 * All fields are final and assigned once, so a factory keeps the same twenty-four providers for
 * its lifetime, and all of its instance state lives in these providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionHistoryPresenter_Factory implements Factory<TransactionHistoryPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  // This provider yields a SwipeBusWhenVisible, whose value is passed as the third constructor
  // argument, the one named badBus.
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<LegacyAuthenticator> authenticatorProvider;

  private final Provider<TransactionHistory> transactionHistoryProvider;

  // If this provider is backed by TransactionHistoryListPresenter_Factory, each get() here also
  // runs that factory's get(), with its sixteen provider lookups. A scoped binding would instead
  // hand back an existing list presenter.
  private final Provider<TransactionHistoryListPresenter> presenterProvider;

  private final Provider<BulkSettleButtonPresenter> bulkSettleButtonPresenterProvider;

  private final Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider;

  private final Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider;

  private final Provider<CardConverter> cardConverterProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  // The factory treats this as a plain String provider. Its value goes through to newInstance
  // unchanged, null included, because that parameter is a reference type.
  private final Provider<String> unitTokenProvider;

  // The Boolean from this provider is unboxed into newInstance's primitive boolean parameter. A
  // provider that returns null therefore throws a NullPointerException inside get(), before the
  // presenter constructor runs, while true or false pass straight through.
  private final Provider<Boolean> crossLocationTransactionsAllowedProvider;

  private final Provider<LocationSelection> locationSelectionProvider;

  private final Provider<SelectedTransaction> selectedTransactionProvider;

  // The constructor stores references only and calls no provider. Creating the factory triggers no
  // dependency creation, and a null provider shows up only as a NullPointerException in the first
  // get().
  public TransactionHistoryPresenter_Factory(Provider<Device> deviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<LegacyAuthenticator> authenticatorProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<BulkSettleButtonPresenter> bulkSettleButtonPresenterProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<SelectedTransaction> selectedTransactionProvider) {
    this.deviceProvider = deviceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.badBusProvider = badBusProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.transactionHistoryProvider = transactionHistoryProvider;
    this.presenterProvider = presenterProvider;
    this.bulkSettleButtonPresenterProvider = bulkSettleButtonPresenterProvider;
    this.showFullHistoryPermissionProvider = showFullHistoryPermissionProvider;
    this.activitySearchPaymentStarterProvider = activitySearchPaymentStarterProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.flowProvider = flowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.crossLocationTransactionsAllowedProvider = crossLocationTransactionsAllowedProvider;
    this.locationSelectionProvider = locationSelectionProvider;
    this.selectedTransactionProvider = selectedTransactionProvider;
  }

  @Override public TransactionHistoryPresenter get() {
    // The providers are called left to right, from deviceProvider to selectedTransactionProvider,
    // once each per call. For example, three get() calls make seventy-two provider lookups and
    // produce three distinct presenters. Any provider that throws aborts the call before the
    // presenter is constructed, and lookups later in the list are not made.
    return newInstance(deviceProvider.get(), connectivityMonitorProvider.get(), badBusProvider.get(), settingsProvider.get(), featuresProvider.get(), analyticsProvider.get(), resProvider.get(), authenticatorProvider.get(), transactionHistoryProvider.get(), presenterProvider.get(), bulkSettleButtonPresenterProvider.get(), showFullHistoryPermissionProvider.get(), activitySearchPaymentStarterProvider.get(), cardConverterProvider.get(), cardReaderHubProvider.get(), cardReaderHubUtilsProvider.get(), hudToasterProvider.get(), x2ScreenRunnerProvider.get(), flowProvider.get(), browserLauncherProvider.get(), unitTokenProvider.get(), crossLocationTransactionsAllowedProvider.get(), locationSelectionProvider.get(), selectedTransactionProvider.get());
  }

  // Produces the same factory as the constructor. No two parameters share a Provider type, so
  // arguments in swapped positions fail to compile rather than being miswired.
  public static TransactionHistoryPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<LegacyAuthenticator> authenticatorProvider,
      Provider<TransactionHistory> transactionHistoryProvider,
      Provider<TransactionHistoryListPresenter> presenterProvider,
      Provider<BulkSettleButtonPresenter> bulkSettleButtonPresenterProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionProvider,
      Provider<ActivitySearchPaymentStarter> activitySearchPaymentStarterProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider, Provider<Flow> flowProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<String> unitTokenProvider,
      Provider<Boolean> crossLocationTransactionsAllowedProvider,
      Provider<LocationSelection> locationSelectionProvider,
      Provider<SelectedTransaction> selectedTransactionProvider) {
    return new TransactionHistoryPresenter_Factory(deviceProvider, connectivityMonitorProvider, badBusProvider, settingsProvider, featuresProvider, analyticsProvider, resProvider, authenticatorProvider, transactionHistoryProvider, presenterProvider, bulkSettleButtonPresenterProvider, showFullHistoryPermissionProvider, activitySearchPaymentStarterProvider, cardConverterProvider, cardReaderHubProvider, cardReaderHubUtilsProvider, hudToasterProvider, x2ScreenRunnerProvider, flowProvider, browserLauncherProvider, unitTokenProvider, crossLocationTransactionsAllowedProvider, locationSelectionProvider, selectedTransactionProvider);
  }

  // Builds a presenter directly from resolved values, which is useful where no providers exist.
  // crossLocationTransactionsAllowed is a primitive here, so callers must supply true or false,
  // and a null Boolean cannot reach the constructor. The arguments are forwarded unchanged in the
  // constructor's order.
  public static TransactionHistoryPresenter newInstance(Device device,
      ConnectivityMonitor connectivityMonitor, SwipeBusWhenVisible badBus,
      AccountStatusSettings settings, Features features, Analytics analytics, Res res,
      LegacyAuthenticator authenticator, TransactionHistory transactionHistory,
      TransactionHistoryListPresenter presenter,
      BulkSettleButtonPresenter bulkSettleButtonPresenter,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      ActivitySearchPaymentStarter activitySearchPaymentStarter, CardConverter cardConverter,
      CardReaderHub cardReaderHub, CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      MaybeX2SellerScreenRunner x2ScreenRunner, Flow flow, BrowserLauncher browserLauncher,
      String unitToken, boolean crossLocationTransactionsAllowed,
      LocationSelection locationSelection, SelectedTransaction selectedTransaction) {
    return new TransactionHistoryPresenter(device, connectivityMonitor, badBus, settings, features, analytics, res, authenticator, transactionHistory, presenter, bulkSettleButtonPresenter, showFullHistoryPermission, activitySearchPaymentStarter, cardConverter, cardReaderHub, cardReaderHubUtils, hudToaster, x2ScreenRunner, flow, browserLauncher, unitToken, crossLocationTransactionsAllowed, locationSelection, selectedTransaction);
  }
}
