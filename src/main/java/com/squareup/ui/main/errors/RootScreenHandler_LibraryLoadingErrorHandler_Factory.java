/*
 * Builds RootScreenHandler.LibraryLoadingErrorHandler objects for Dagger from seventeen injected
 * dependencies. The constructor, or the static create method that wraps it, stores one Provider
 * per dependency. get() then asks every provider for its value and passes the seventeen results to
 * newInstance, which hands them unchanged to the handler's constructor. The factory holds no state
 * beyond its final provider fields and caches nothing, so each get() call runs the whole chain
 * again. Callers that already hold the dependency objects can skip the providers and call
 * newInstance directly.
 */
package com.squareup.ui.main.errors;

import android.app.Application;
import android.view.accessibility.AccessibilityManager;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.NonForwardedPendingTransactionsCounter;
import com.squareup.payment.Transaction;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new LibraryLoadingErrorHandler.
 */
public final class RootScreenHandler_LibraryLoadingErrorHandler_Factory implements Factory<RootScreenHandler.LibraryLoadingErrorHandler> {
  /**
   * One provider per handler constructor parameter, declared in the order that constructor takes
   * them. The fields are final, so the set of sources is fixed once the factory exists. This
   * factory alone among these handler factories also carries MainThread,
   * NonForwardedPendingTransactionsCounter and QueueServiceStarter providers.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AccessibilityManager> accessibilityManagerProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<GoBackAfterWarning> goBackAfterWarningProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NonForwardedPendingTransactionsCounter> pendingTransactionsCounterProvider;
  private final Provider<Res> resProvider;
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderStarter> tenderStarterProvider;
  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;
  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;
  private final Provider<AndroidNfcState> androidNfcStateProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;

  /**
   * Stores each provider exactly as passed and calls none of them, so no dependency is resolved
   * and nothing is checked at this point. A null provider only shows up as a NullPointerException
   * later, when get() calls it.
   */
  public RootScreenHandler_LibraryLoadingErrorHandler_Factory(Provider<Application> applicationProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NonForwardedPendingTransactionsCounter> pendingTransactionsCounterProvider,
      Provider<Res> resProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<AndroidNfcState> androidNfcStateProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.applicationProvider = applicationProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.goBackAfterWarningProvider = goBackAfterWarningProvider;
    this.settingsProvider = settingsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.pendingTransactionsCounterProvider = pendingTransactionsCounterProvider;
    this.resProvider = resProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.readerStatusMonitorProvider = readerStatusMonitorProvider;
    this.androidNfcStateProvider = androidNfcStateProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  /**
   * Resolves every dependency again on each call. Java evaluates arguments left to right, so
   * applicationProvider.get() runs first and browserLauncherProvider.get() runs last. If any
   * provider throws, the providers after it are never called and no handler is built. Whether two
   * handlers share a dependency object depends only on how each provider is bound, not on this
   * factory.
   */
  @Override
  public RootScreenHandler.LibraryLoadingErrorHandler get() {
    return newInstance(applicationProvider.get(), accessibilityManagerProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), goBackAfterWarningProvider.get(), settingsProvider.get(), mainThreadProvider.get(), pendingTransactionsCounterProvider.get(), resProvider.get(), queueServiceStarterProvider.get(), apiTransactionStateProvider.get(), transactionProvider.get(), tenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitorProvider.get(), androidNfcStateProvider.get(), browserLauncherProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor. It adds no checks and returns a new
   * factory on every call, so two create calls with the same providers give two distinct factories
   * that behave the same.
   */
  public static RootScreenHandler_LibraryLoadingErrorHandler_Factory create(Provider<Application> applicationProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<GoBackAfterWarning> goBackAfterWarningProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NonForwardedPendingTransactionsCounter> pendingTransactionsCounterProvider,
      Provider<Res> resProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<AndroidNfcState> androidNfcStateProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    return new RootScreenHandler_LibraryLoadingErrorHandler_Factory(applicationProvider, accessibilityManagerProvider, cardReaderHubProvider, hudToasterProvider, goBackAfterWarningProvider, settingsProvider, mainThreadProvider, pendingTransactionsCounterProvider, resProvider, queueServiceStarterProvider, apiTransactionStateProvider, transactionProvider, tenderStarterProvider, apiReaderSettingsControllerProvider, readerStatusMonitorProvider, androidNfcStateProvider, browserLauncherProvider);
  }

  /**
   * Builds the handler from values that are already resolved and never touches the providers.
   * Tests or hand-written wiring can use it to supply objects directly. Its parameter list mirrors
   * the handler constructor one to one.
   */
  public static RootScreenHandler.LibraryLoadingErrorHandler newInstance(Application application,
      AccessibilityManager accessibilityManager,
      CardReaderHub cardReaderHub,
      HudToaster hudToaster,
      GoBackAfterWarning goBackAfterWarning,
      AccountStatusSettings settings,
      MainThread mainThread,
      NonForwardedPendingTransactionsCounter pendingTransactionsCounter,
      Res res,
      QueueServiceStarter queueServiceStarter,
      ApiTransactionState apiTransactionState,
      Transaction transaction,
      TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor,
      AndroidNfcState androidNfcState,
      BrowserLauncher browserLauncher) {
    // Argument order must match the handler constructor's parameter order. Adding or removing a
    // dependency means updating the fields, the constructor, both parameter lists and the argument
    // lists in get, create and here, all in the same position.
    return new RootScreenHandler.LibraryLoadingErrorHandler(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, mainThread, pendingTransactionsCounter, res, queueServiceStarter, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
  }
}
