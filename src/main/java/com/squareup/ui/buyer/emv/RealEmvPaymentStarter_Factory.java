/*
 * Supplies RealEmvPaymentStarter instances to the Dagger graph. It holds one Provider for each
 * constructor dependency. Every get() pulls a value from each provider and passes them to
 * newInstance, so each call constructs a new starter. create() and newInstance() are static entry
 * points for wiring with providers or with values already in hand. All three keep the parameter
 * order of the RealEmvPaymentStarter constructor.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmvPaymentStarter_Factory implements Factory<RealEmvPaymentStarter> {
  /**
   * One Provider per dependency of RealEmvPaymentStarter, stored as given; none is called until
   * get().
   */
  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building the factory does not need any
   * dependency to exist yet.
   */
  public RealEmvPaymentStarter_Factory(
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<Features> featuresProvider) {
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.clockProvider = clockProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Resolves all ten providers on every call, in constructor order, and returns a new starter;
   * whether a provider hands back a shared or a new object depends on its own binding.
   */
  @Override
  public RealEmvPaymentStarter get() {
    return newInstance(
        readerSessionTrackerProvider.get(),
        readerEventLoggerProvider.get(),
        paymentCounterProvider.get(),
        clockProvider.get(),
        tenderInEditProvider.get(),
        activeCardReaderProvider.get(),
        transactionProvider.get(),
        tenderFactoryProvider.get(),
        nameFetchInfoProvider.get(),
        featuresProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static RealEmvPaymentStarter_Factory create(
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<Features> featuresProvider) {
    return new RealEmvPaymentStarter_Factory(
        readerSessionTrackerProvider,
        readerEventLoggerProvider,
        paymentCounterProvider,
        clockProvider,
        tenderInEditProvider,
        activeCardReaderProvider,
        transactionProvider,
        tenderFactoryProvider,
        nameFetchInfoProvider,
        featuresProvider);
  }

  /**
   * Builds a starter straight from resolved values, with no providers involved; its argument order
   * mirrors the RealEmvPaymentStarter constructor, so a change there needs the same change here,
   * in get() and in create().
   */
  public static RealEmvPaymentStarter newInstance(
      ReaderSessionTracker readerSessionTracker,
      ReaderEventLogger readerEventLogger,
      PaymentCounter paymentCounter,
      Clock clock,
      TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader,
      Transaction transaction,
      TenderFactory tenderFactory,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      Features features) {
    return new RealEmvPaymentStarter(
        readerSessionTracker,
        readerEventLogger,
        paymentCounter,
        clock,
        tenderInEdit,
        activeCardReader,
        transaction,
        tenderFactory,
        nameFetchInfo,
        features);
  }
}
