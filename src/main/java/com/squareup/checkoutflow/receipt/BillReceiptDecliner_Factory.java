/*
 * Builds BillReceiptDecliner for Dagger from the transaction and the receipt sender.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.payment.Transaction;
import com.squareup.receipt.RealReceiptSender;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Resolves both Providers on each get(). The decliner checks the transaction for a last-payment
 * receipt only when declineReceipt runs, so when it is built does not affect what it reads.
 */
public final class BillReceiptDecliner_Factory implements Factory<BillReceiptDecliner> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<RealReceiptSender> receiptSenderProvider;

  public BillReceiptDecliner_Factory(Provider<Transaction> transactionProvider,
      Provider<RealReceiptSender> receiptSenderProvider) {
    this.transactionProvider = transactionProvider;
    this.receiptSenderProvider = receiptSenderProvider;
  }

  @Override
  public BillReceiptDecliner get() {
    return newInstance(transactionProvider.get(), receiptSenderProvider.get());
  }

  public static BillReceiptDecliner_Factory create(Provider<Transaction> transactionProvider,
      Provider<RealReceiptSender> receiptSenderProvider) {
    return new BillReceiptDecliner_Factory(transactionProvider, receiptSenderProvider);
  }

  /**
   * The argument order follows the decliner's constructor: transaction, then receipt sender.
   */
  public static BillReceiptDecliner newInstance(Transaction transaction, RealReceiptSender receiptSender) {
    return new BillReceiptDecliner(transaction, receiptSender);
  }
}
