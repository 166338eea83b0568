/*
 * Dagger factory for PaymentCapturer. The factory keeps six providers, one for each constructor
 * parameter. get() asks each provider for a value and passes the values, in constructor order, to
 * newInstance. The static create and newInstance methods let callers build the factory or a
 * capturer without an instance. The six arguments must stay in the same order as PaymentCapturer's
 * constructor, because several of them are distinct types that are easy to swap when editing.
 */
package com.squareup.payment;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.print.RealPrinterStations;
import com.squareup.print.RealTicketAutoIdentifiers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PaymentCapturer.
 */
public final class PaymentCapturer_Factory implements Factory<PaymentCapturer> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<RealPrinterStations> printerStationsProvider;
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;
  private final Provider<RealTicketAutoIdentifiers> ticketAutoIdentifiersProvider;
  private final Provider<Preference<Boolean>> completedCaptureProvider;
  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

  public PaymentCapturer_Factory(Provider<Transaction> transactionProvider,
      Provider<RealPrinterStations> printerStationsProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<RealTicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<Preference<Boolean>> completedCaptureProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider) {
    this.transactionProvider = transactionProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.ticketAutoIdentifiersProvider = ticketAutoIdentifiersProvider;
    this.completedCaptureProvider = completedCaptureProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
  }

  @Override
  public PaymentCapturer get() {
    // The providers are read here, at each get(), not when the factory is built, so a provider
    // that returns new objects gives each capturer its own.
    return newInstance(transactionProvider.get(), printerStationsProvider.get(), autoCaptureControlProvider.get(), ticketAutoIdentifiersProvider.get(), completedCaptureProvider.get(), paymentAccuracyLoggerProvider.get());
  }

  public static PaymentCapturer_Factory create(Provider<Transaction> transactionProvider,
      Provider<RealPrinterStations> printerStationsProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<RealTicketAutoIdentifiers> ticketAutoIdentifiersProvider,
      Provider<Preference<Boolean>> completedCaptureProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider) {
    // This simply forwards all six providers to the constructor.
    return new PaymentCapturer_Factory(transactionProvider, printerStationsProvider, autoCaptureControlProvider, ticketAutoIdentifiersProvider, completedCaptureProvider, paymentAccuracyLoggerProvider);
  }

  /**
   * The parameter order mirrors PaymentCapturer's constructor exactly; reordering one side alone
   * would fail to compile only where the types differ.
   */
  public static PaymentCapturer newInstance(Transaction transaction,
      RealPrinterStations printerStations,
      AutoCaptureControl autoCaptureControl,
      RealTicketAutoIdentifiers ticketAutoIdentifiers,
      Preference<Boolean> completedCapture,
      PaymentAccuracyLogger paymentAccuracyLogger) {
    return new PaymentCapturer(transaction, printerStations, autoCaptureControl, ticketAutoIdentifiers, completedCapture, paymentAccuracyLogger);
  }
}
