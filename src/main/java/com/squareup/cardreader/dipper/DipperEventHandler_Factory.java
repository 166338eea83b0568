/*
 * Builds DipperEventHandler from nineteen providers, one for each constructor parameter and kept
 * in the same order. The constructor only stores the providers. get() asks each provider for its
 * value and passes them all to newInstance, which calls the handler's constructor, so values are
 * fetched at build time and the factory keeps none of them. create() wraps a set of providers in a
 * new factory. newInstance builds a handler from plain values, with no providers involved.
 */
package com.squareup.cardreader.dipper;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.ReaderEventLogger;
import com.squareup.cardreader.SecureSessionService;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DipperEventHandler.
 */
public final class DipperEventHandler_Factory implements Factory<DipperEventHandler> {
  /**
   * Every field holds a provider rather than a value, so nothing is resolved until get(), and each
   * get() asks all nineteen providers again.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  /**
   * The wildcard lets the graph bind any subtype of CardReaderOracle; its value goes to
   * newInstance, which takes the base type.
   */
  private final Provider<? extends CardReaderOracle> cardReaderOracleProvider;
  private final Provider<CurrencyCode> currencyCodeProvider;
  /**
   * Wildcard for the same reason as cardReaderOracleProvider, here for Features.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  /**
   * Wildcard again, so any ConnectivityMonitor subtype is accepted.
   */
  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  /**
   * The three Preference<Boolean> providers share one type, so the compiler cannot catch two of
   * them swapped. Their order, NFC then R6 then R12, must match the handler's constructor.
   */
  private final Provider<Preference<Boolean>> nfcReaderHasConnectedProvider;
  private final Provider<Preference<Boolean>> hasConnectedToR6Provider;
  /**
   * Example: with this provider and hasConnectedToR6Provider swapped in get(), an R6 reaching full
   * communication would set the R12 flag and leave the R6 flag as it was.
   */
  private final Provider<Preference<Boolean>> r12HasConnectedProvider;
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  /**
   * The handler posts card inserted and removed events through this value, so the MainThread
   * supplied here decides which thread its relays emit on.
   */
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider;
  private final Provider<SecureSessionService> secureSessionServiceProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<MerchantAccountStatusCountryCodeProvider> countryCodeProviderProvider;

  /**
   * The providers are not checked; a null one only fails, with a NullPointerException, when get()
   * calls it.
   */
  public DipperEventHandler_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<? extends Features> featuresProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedProvider,
      Provider<Preference<Boolean>> hasConnectedToR6Provider,
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider,
      Provider<SecureSessionService> secureSessionServiceProvider,
      Provider<Transaction> transactionProvider,
      Provider<MerchantAccountStatusCountryCodeProvider> countryCodeProviderProvider) {
    // These are plain stores with no calls, so making the factory resolves none of the handler's
    // dependencies.
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.featuresProvider = featuresProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.nfcReaderHasConnectedProvider = nfcReaderHasConnectedProvider;
    this.hasConnectedToR6Provider = hasConnectedToR6Provider;
    this.r12HasConnectedProvider = r12HasConnectedProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.maybeSquareDeviceProvider = maybeSquareDeviceProvider;
    this.secureSessionServiceProvider = secureSessionServiceProvider;
    this.transactionProvider = transactionProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
  }

  /**
   * Factory is itself a javax.inject.Provider, so this factory can be handed wherever a
   * Provider<DipperEventHandler> is wanted.
   */
  @Override
  public DipperEventHandler get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If one throws, the later ones are never asked and no handler is made.
    return newInstance(accountStatusSettingsProvider.get(), cardReaderOracleProvider.get(), currencyCodeProvider.get(), featuresProvider.get(), firmwareUpdateDispatcherProvider.get(), tenderInEditProvider.get(), activeCardReaderProvider.get(), dippedCardTrackerProvider.get(), connectivityMonitorProvider.get(), cardReaderListenersProvider.get(), nfcReaderHasConnectedProvider.get(), hasConnectedToR6Provider.get(), r12HasConnectedProvider.get(), readerEventLoggerProvider.get(), mainThreadProvider.get(), maybeSquareDeviceProvider.get(), secureSessionServiceProvider.get(), transactionProvider.get(), countryCodeProviderProvider.get());
  }

  /**
   * Takes the same nineteen providers in the same order as the constructor, which it calls
   * unchanged.
   */
  public static DipperEventHandler_Factory create(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends CardReaderOracle> cardReaderOracleProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<? extends Features> featuresProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedProvider,
      Provider<Preference<Boolean>> hasConnectedToR6Provider,
      Provider<Preference<Boolean>> r12HasConnectedProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider,
      Provider<SecureSessionService> secureSessionServiceProvider,
      Provider<Transaction> transactionProvider,
      Provider<MerchantAccountStatusCountryCodeProvider> countryCodeProviderProvider) {
    return new DipperEventHandler_Factory(accountStatusSettingsProvider, cardReaderOracleProvider, currencyCodeProvider, featuresProvider, firmwareUpdateDispatcherProvider, tenderInEditProvider, activeCardReaderProvider, dippedCardTrackerProvider, connectivityMonitorProvider, cardReaderListenersProvider, nfcReaderHasConnectedProvider, hasConnectedToR6Provider, r12HasConnectedProvider, readerEventLoggerProvider, mainThreadProvider, maybeSquareDeviceProvider, secureSessionServiceProvider, transactionProvider, countryCodeProviderProvider);
  }

  /**
   * Use this to build a handler by hand. The handler's parameters are non-null Kotlin types, so
   * passing null for any of them throws when its constructor runs, before any field is set.
   */
  public static DipperEventHandler newInstance(AccountStatusSettings accountStatusSettings,
      CardReaderOracle cardReaderOracle,
      CurrencyCode currencyCode,
      Features features,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader,
      DippedCardTracker dippedCardTracker,
      ConnectivityMonitor connectivityMonitor,
      CardReaderListeners cardReaderListeners,
      Preference<Boolean> nfcReaderHasConnected,
      Preference<Boolean> hasConnectedToR6,
      Preference<Boolean> r12HasConnected,
      ReaderEventLogger readerEventLogger,
      MainThread mainThread,
      BadMaybeSquareDeviceCheck maybeSquareDevice,
      SecureSessionService secureSessionService,
      Transaction transaction,
      MerchantAccountStatusCountryCodeProvider countryCodeProvider) {
    // The new handler is not yet a status listener: it registers with CardReaderListeners only in
    // onEnterScope. One built here and never entered into a scope hears no reader events, and its
    // two relays emit nothing.
    return new DipperEventHandler(accountStatusSettings, cardReaderOracle, currencyCode, features, firmwareUpdateDispatcher, tenderInEdit, activeCardReader, dippedCardTracker, connectivityMonitor, cardReaderListeners, nfcReaderHasConnected, hasConnectedToR6, r12HasConnected, readerEventLogger, mainThread, maybeSquareDevice, secureSessionService, transaction, countryCodeProvider);
  }
}
