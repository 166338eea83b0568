/*
 * Builds BillDigitalReceiptSender for Dagger from the transaction and the receipt sender.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.Transaction;
import com.squareup.receipt.RealReceiptSender;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds both Providers and resolves each one on every get(), so each get() yields a new sender.
 * The sender reads the transaction's last-payment receipt only when a send is tried, not when it
 * is built.
 */
public final class BillDigitalReceiptSender_Factory implements Factory<BillDigitalReceiptSender> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<RealReceiptSender> receiptSenderProvider;

  public BillDigitalReceiptSender_Factory(Provider<Transaction> transactionProvider,
      Provider<RealReceiptSender> receiptSenderProvider) {
    this.transactionProvider = transactionProvider;
    this.receiptSenderProvider = receiptSenderProvider;
  }

  @Override
  public BillDigitalReceiptSender get() {
    return newInstance(transactionProvider.get(), receiptSenderProvider.get());
  }

  public static BillDigitalReceiptSender_Factory create(Provider<Transaction> transactionProvider,
      Provider<RealReceiptSender> receiptSenderProvider) {
    return new BillDigitalReceiptSender_Factory(transactionProvider, receiptSenderProvider);
  }

  /**
   * The argument order must match the sender's constructor: transaction first, then receipt
   * sender.
   */
  public static BillDigitalReceiptSender newInstance(Transaction transaction, RealReceiptSender receiptSender) {
    return new BillDigitalReceiptSender(transaction, receiptSender);
  }
}
