/*
 * Holds one Provider for each TenderFactory constructor argument. Each get asks every provider for
 * its value and passes the twenty results to newInstance in the constructor's order. newInstance
 * wraps TenderFactory's constructor, and create wraps this class's constructor. This lets a
 * TenderFactory be made from providers or straight from values. No provider is called before get,
 * so each provider decides whether a get receives a fresh dependency or a shared one.
 */
package com.squareup.payment.tender;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.location.LocationProvider;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderFactory.
 */
public final class TenderFactory_Factory implements Factory<TenderFactory> {
  /**
   * The twenty providers are stored unchanged and read only in get. Their order here follows the
   * TenderFactory constructor's parameters.
   */
  private final Provider<RetrofitQueue> taskQueueProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  /**
   * This provider supplies the LocationProvider object itself, which becomes TenderFactory's
   * locationProvider field.
   */
  private final Provider<LocationProvider> locationProviderProvider;
  /**
   * Supplies whatever implementation of the TenderProtoFactory interface is bound.
   */
  private final Provider<TenderProtoFactory> tenderProtoFactoryProvider;
  /**
   * The currency this provider gives is the one TenderFactory uses for the zero amounts of zero
   * tenders and no-sales.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<Res> resProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Transaction> transactionProvider;
  /**
   * The CardConverter from here reaches every MagStripeTender built from the resulting factory,
   * through its builder's factory.
   */
  private final Provider<CardConverter> cardConverterProvider;
  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  /**
   * Supplies a plain CardReader, which TenderFactory keeps as remoteCardReader beside the
   * ActiveCardReader from the provider above.
   */
  private final Provider<CardReader> remoteCardReaderProvider;
  private final Provider<CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider;
  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<LocalTenderCache> localTenderCacheProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get.
   */
  public TenderFactory_Factory(Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReader> remoteCardReaderProvider,
      Provider<CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // Each assignment keeps the provider, not a value from it.
    this.taskQueueProvider = taskQueueProvider;
    this.settingsProvider = settingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.tenderProtoFactoryProvider = tenderProtoFactoryProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.transactionProvider = transactionProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.remoteCardReaderProvider = remoteCardReaderProvider;
    this.cashDrawerShiftManagerProvider = cashDrawerShiftManagerProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  /**
   * Each call builds a new TenderFactory. Whether the dependencies inside it are shared is up to
   * each provider.
   */
  @Override
  public TenderFactory get() {
    // Calls each provider once, left to right, because Java evaluates arguments in that order. If
    // a provider throws, get stops and no TenderFactory is made.
    return newInstance(taskQueueProvider.get(), settingsProvider.get(), employeeManagementProvider.get(), locationProviderProvider.get(), tenderProtoFactoryProvider.get(), currencyCodeProvider.get(), resProvider.get(), moneyFormatterProvider.get(), transactionProvider.get(), cardConverterProvider.get(), cardReaderHubUtilsProvider.get(), activeCardReaderProvider.get(), remoteCardReaderProvider.get(), cashDrawerShiftManagerProvider.get(), paperSignatureSettingsProvider.get(), localTenderCacheProvider.get(), tipDeterminerFactoryProvider.get(), swipeChipCardsSettingsProvider.get(), featuresProvider.get(), offlineModeMonitorProvider.get());
  }

  /**
   * A static entry point that gives the same result as calling the constructor.
   */
  public static TenderFactory_Factory create(Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReader> remoteCardReaderProvider,
      Provider<CashDrawerShiftManagerForPayments> cashDrawerShiftManagerProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    // Passes the providers in the order they arrived, which matches the fields and the
    // constructor.
    return new TenderFactory_Factory(taskQueueProvider, settingsProvider, employeeManagementProvider, locationProviderProvider, tenderProtoFactoryProvider, currencyCodeProvider, resProvider, moneyFormatterProvider, transactionProvider, cardConverterProvider, cardReaderHubUtilsProvider, activeCardReaderProvider, remoteCardReaderProvider, cashDrawerShiftManagerProvider, paperSignatureSettingsProvider, localTenderCacheProvider, tipDeterminerFactoryProvider, swipeChipCardsSettingsProvider, featuresProvider, offlineModeMonitorProvider);
  }

  /**
   * Lets code that already holds the values build a TenderFactory without providers. get goes
   * through here too, so both paths build the factory the same way.
   */
  public static TenderFactory newInstance(RetrofitQueue taskQueue,
      AccountStatusSettings settings,
      EmployeeManagement employeeManagement,
      LocationProvider locationProvider,
      TenderProtoFactory tenderProtoFactory,
      CurrencyCode currencyCode,
      Res res,
      Formatter<Money> moneyFormatter,
      Transaction transaction,
      CardConverter cardConverter,
      CardReaderHubUtils cardReaderHubUtils,
      ActiveCardReader activeCardReader,
      CardReader remoteCardReader,
      CashDrawerShiftManagerForPayments cashDrawerShiftManager,
      PaperSignatureSettings paperSignatureSettings,
      LocalTenderCache localTenderCache,
      TipDeterminerFactory tipDeterminerFactory,
      SwipeChipCardsSettings swipeChipCardsSettings,
      Features features,
      OfflineModeMonitor offlineModeMonitor) {
    // Values pass straight through. A null argument becomes a null field of the TenderFactory,
    // since neither method checks for null.
    return new TenderFactory(taskQueue, settings, employeeManagement, locationProvider, tenderProtoFactory, currencyCode, res, moneyFormatter, transaction, cardConverter, cardReaderHubUtils, activeCardReader, remoteCardReader, cashDrawerShiftManager, paperSignatureSettings, localTenderCache, tipDeterminerFactory, swipeChipCardsSettings, features, offlineModeMonitor);
  }
}
