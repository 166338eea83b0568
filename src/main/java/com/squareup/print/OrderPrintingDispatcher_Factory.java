/*
 * Builds OrderPrintingDispatcher instances for Dagger from fourteen providers. The constructor and
 * create only store the providers and call none of them, so no dependency is built until get()
 * runs. get() resolves thirteen of the providers at call time and passes the values to
 * newInstance, which invokes the dispatcher's constructor. The locale provider is passed through
 * unresolved, so the dispatcher can read the locale later instead of fixing it at construction.
 * Nothing is cached here: each get() produces a new dispatcher.
 */
package com.squareup.print;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketBillPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class OrderPrintingDispatcher_Factory implements Factory<OrderPrintingDispatcher> {
  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<TicketBillPayloadFactory> billPayloadFactoryProvider;

  private final Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider;

  private final Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider;

  private final Provider<StubPayload.Factory> stubPayloadFactoryProvider;

  private final Provider<TicketPayload.Factory> ticketPayloadFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Unlike every other field, this provider is handed to the dispatcher as a Provider instead of
   * being called in get().
   */
  private final Provider<Locale> localeProvider;

  /**
   * Supplies the Application, which newInstance receives as the dispatcher's context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PrinterSettings> printerSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider;

  /**
   * Only assigns fields, so creating this factory triggers no dependency construction.
   */
  public OrderPrintingDispatcher_Factory(Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<TicketBillPayloadFactory> billPayloadFactoryProvider,
      Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider,
      Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider,
      Provider<StubPayload.Factory> stubPayloadFactoryProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<Locale> localeProvider,
      Provider<Application> contextProvider, Provider<PrinterSettings> printerSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider) {
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.billPayloadFactoryProvider = billPayloadFactoryProvider;
    this.paymentReceiptPayloadFactoryProvider = paymentReceiptPayloadFactoryProvider;
    this.historicalReceiptPayloadFactoryProvider = historicalReceiptPayloadFactoryProvider;
    this.stubPayloadFactoryProvider = stubPayloadFactoryProvider;
    this.ticketPayloadFactoryProvider = ticketPayloadFactoryProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
    this.printerSettingsProvider = printerSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.receiptPrintingQueueProvider = receiptPrintingQueueProvider;
  }

  /**
   * Each call resolves the providers again and builds a fresh dispatcher. Whether the dependencies
   * are shared with other objects depends on how those providers were bound, not on this method.
   */
  @Override
  public OrderPrintingDispatcher get() {
    return newInstance(printSpoolerProvider.get(), printerStationsProvider.get(),
        billPayloadFactoryProvider.get(), paymentReceiptPayloadFactoryProvider.get(),
        historicalReceiptPayloadFactoryProvider.get(), stubPayloadFactoryProvider.get(),
        ticketPayloadFactoryProvider.get(), resProvider.get(), analyticsProvider.get(),
        localeProvider, contextProvider.get(), printerSettingsProvider.get(),
        featuresProvider.get(), receiptPrintingQueueProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order and storing
   * them without resolving any.
   */
  public static OrderPrintingDispatcher_Factory create(Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<TicketBillPayloadFactory> billPayloadFactoryProvider,
      Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider,
      Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider,
      Provider<StubPayload.Factory> stubPayloadFactoryProvider,
      Provider<TicketPayload.Factory> ticketPayloadFactoryProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<Locale> localeProvider,
      Provider<Application> contextProvider, Provider<PrinterSettings> printerSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptPrintingQueue> receiptPrintingQueueProvider) {
    return new OrderPrintingDispatcher_Factory(printSpoolerProvider, printerStationsProvider,
        billPayloadFactoryProvider, paymentReceiptPayloadFactoryProvider,
        historicalReceiptPayloadFactoryProvider, stubPayloadFactoryProvider,
        ticketPayloadFactoryProvider, resProvider, analyticsProvider, localeProvider,
        contextProvider, printerSettingsProvider, featuresProvider, receiptPrintingQueueProvider);
  }

  /**
   * Builds a dispatcher from dependencies that are already resolved, so it can be called without
   * providers. The locale still arrives as a Provider because the dispatcher's constructor takes
   * one in that position.
   */
  public static OrderPrintingDispatcher newInstance(PrintSpooler printSpooler,
      PrinterStations printerStations, TicketBillPayloadFactory billPayloadFactory,
      PaymentReceiptPayloadFactory paymentReceiptPayloadFactory,
      HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
      StubPayload.Factory stubPayloadFactory, TicketPayload.Factory ticketPayloadFactory, Res res,
      Analytics analytics, Provider<Locale> localeProvider, Application context,
      PrinterSettings printerSettings, Features features,
      ReceiptPrintingQueue receiptPrintingQueue) {
    // The arguments are forwarded in the exact order of the dispatcher's constructor.
    return new OrderPrintingDispatcher(printSpooler, printerStations, billPayloadFactory,
        paymentReceiptPayloadFactory, historicalReceiptPayloadFactory, stubPayloadFactory,
        ticketPayloadFactory, res, analytics, localeProvider, context, printerSettings, features,
        receiptPrintingQueue);
  }
}
