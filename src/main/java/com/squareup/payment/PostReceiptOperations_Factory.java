package com.squareup.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PostReceiptOperations.
 */
public final class PostReceiptOperations_Factory implements Factory<PostReceiptOperations> {
  private final Provider<Transaction> transactionProvider;

  public PostReceiptOperations_Factory(Provider<Transaction> transactionProvider) {
    this.transactionProvider = transactionProvider;
  }

  @Override
  public PostReceiptOperations get() {
    return newInstance(transactionProvider.get());
  }

  public static PostReceiptOperations_Factory create(Provider<Transaction> transactionProvider) {
    return new PostReceiptOperations_Factory(transactionProvider);
  }

  public static PostReceiptOperations newInstance(Transaction transaction) {
    return new PostReceiptOperations(transaction);
  }
}
