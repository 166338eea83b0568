/*
 * Dagger factory for RealBuyerFlowReceiptManager, with one provider for each of its eight
 * constructor parameters. The constructor and create only store the providers. get() resolves each
 * one in parameter order and passes the values to newInstance, so each call builds a new manager.
 * The Features and PrinterStations providers are typed with ? extends, so a provider of a subtype
 * fits, while newInstance takes the base types.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.receipt.RealReceiptSender;
import com.squareup.receipt.ReceiptValidator;
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealBuyerFlowReceiptManager.
 */
public final class RealBuyerFlowReceiptManager_Factory implements Factory<RealBuyerFlowReceiptManager> {
  /**
   * ? extends accepts a provider of any Features subtype; its get() still yields a value usable as
   * Features.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  /**
   * This provider and the validator's are still resolved on every get() and passed to the
   * constructor, which takes them as plain parameters and keeps neither in a field.
   */
  private final Provider<RealReceiptSender> receiptSenderProvider;
  private final Provider<ReceiptValidator> receiptValidatorProvider;
  /**
   * Also ? extends; the manager uses the stations to find the enabled receipt stations each time
   * it prints.
   */
  private final Provider<? extends PrinterStations> printerStationsProvider;
  /**
   * The hasSeparatedPrintouts answer from this object drives all three of the manager's
   * willSeparatedPrintoutsLaunch checks.
   */
  private final Provider<HasSeparatedPrintouts> separatedPrintoutsProvider;

  public RealBuyerFlowReceiptManager_Factory(Provider<? extends Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<RealReceiptSender> receiptSenderProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<HasSeparatedPrintouts> separatedPrintoutsProvider) {
    this.featuresProvider = featuresProvider;
    this.transactionProvider = transactionProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.receiptSenderProvider = receiptSenderProvider;
    this.receiptValidatorProvider = receiptValidatorProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.separatedPrintoutsProvider = separatedPrintoutsProvider;
  }

  @Override
  public RealBuyerFlowReceiptManager get() {
    // Eight get() calls in parameter order. The eight types all differ, so passing values in the
    // wrong order would not compile.
    return newInstance(featuresProvider.get(), transactionProvider.get(), paperSignatureSettingsProvider.get(), orderPrintingDispatcherProvider.get(), receiptSenderProvider.get(), receiptValidatorProvider.get(), printerStationsProvider.get(), separatedPrintoutsProvider.get());
  }

  public static RealBuyerFlowReceiptManager_Factory create(Provider<? extends Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<DeviceProfileOrLocalPaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<RealReceiptSender> receiptSenderProvider,
      Provider<ReceiptValidator> receiptValidatorProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<HasSeparatedPrintouts> separatedPrintoutsProvider) {
    return new RealBuyerFlowReceiptManager_Factory(featuresProvider, transactionProvider, paperSignatureSettingsProvider, orderPrintingDispatcherProvider, receiptSenderProvider, receiptValidatorProvider, printerStationsProvider, separatedPrintoutsProvider);
  }

  /**
   * Static entry for callers that already hold the eight values and need no providers.
   */
  public static RealBuyerFlowReceiptManager newInstance(Features features,
      Transaction transaction,
      DeviceProfileOrLocalPaperSignatureSettings paperSignatureSettings,
      OrderPrintingDispatcher orderPrintingDispatcher,
      RealReceiptSender receiptSender,
      ReceiptValidator receiptValidator,
      PrinterStations printerStations,
      HasSeparatedPrintouts separatedPrintouts) {
    return new RealBuyerFlowReceiptManager(features, transaction, paperSignatureSettings, orderPrintingDispatcher, receiptSender, receiptValidator, printerStations, separatedPrintouts);
  }
}
