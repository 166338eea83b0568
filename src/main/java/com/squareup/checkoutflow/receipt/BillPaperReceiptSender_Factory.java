/*
 * Builds BillPaperReceiptSender for Dagger from four dependencies: the last payment's receipt, the
 * printer stations, the order print settings and the buyer flow's receipt manager. All four are
 * held as Providers and resolved on each get(), in that order, so every call yields a new sender.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.print.OrderPrintSettings;
import com.squareup.print.PrinterStations;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BillPaperReceiptSender.
 */
public final class BillPaperReceiptSender_Factory implements Factory<BillPaperReceiptSender> {
  /**
   * The wildcard lets a Provider of any subtype be passed in. Whatever get() returns is still
   * handed on as the declared supertype.
   */
  private final Provider<? extends ReceiptForLastPayment> receiptForLastPaymentProvider;
  private final Provider<? extends PrinterStations> printerStationsProvider;
  private final Provider<? extends OrderPrintSettings> orderPrintSettingsProvider;
  /**
   * Unlike the three fields above, this Provider has the exact type, so a Provider of a subtype
   * does not fit here.
   */
  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  public BillPaperReceiptSender_Factory(Provider<? extends ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<? extends OrderPrintSettings> orderPrintSettingsProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider) {
    this.receiptForLastPaymentProvider = receiptForLastPaymentProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.orderPrintSettingsProvider = orderPrintSettingsProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
  }

  @Override
  public BillPaperReceiptSender get() {
    // Java resolves the Providers left to right. If any get() throws, the Providers after it are
    // not resolved and no sender is built.
    return newInstance(receiptForLastPaymentProvider.get(), printerStationsProvider.get(), orderPrintSettingsProvider.get(), buyerFlowReceiptManagerProvider.get());
  }

  public static BillPaperReceiptSender_Factory create(Provider<? extends ReceiptForLastPayment> receiptForLastPaymentProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<? extends OrderPrintSettings> orderPrintSettingsProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider) {
    return new BillPaperReceiptSender_Factory(receiptForLastPaymentProvider, printerStationsProvider, orderPrintSettingsProvider, buyerFlowReceiptManagerProvider);
  }

  /**
   * Static, so component code can build a sender from values it already holds, without the
   * Providers.
   */
  public static BillPaperReceiptSender newInstance(ReceiptForLastPayment receiptForLastPayment,
      PrinterStations printerStations,
      OrderPrintSettings orderPrintSettings,
      BuyerFlowReceiptManager buyerFlowReceiptManager) {
    return new BillPaperReceiptSender(receiptForLastPayment, printerStations, orderPrintSettings, buyerFlowReceiptManager);
  }
}
