/*
 * Builds a SmartPaymentFlowStarter from five providers. get() resolves the transaction, the tender
 * in edit, the tender factory and the active card reader right away. It wraps the BuyerFlowStarter
 * provider in a Lazy, which matches the starter's constructor parameter of type
 * Lazy<BuyerFlowStarter>. The BuyerFlowStarter is then fetched only when
 * navigateForSmartPaymentResult first calls get() on it.
 */
package com.squareup.ui.main;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.ui.buyer.BuyerFlowStarter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SmartPaymentFlowStarter.
 */
public final class SmartPaymentFlowStarter_Factory implements Factory<SmartPaymentFlowStarter> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TenderFactory> tenderFactoryProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  public SmartPaymentFlowStarter_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
  }

  @Override
  public SmartPaymentFlowStarter get() {
    // DoubleCheck.lazy caches the first value from buyerFlowStarterProvider. Each starter built
    // here therefore fetches at most one BuyerFlowStarter, even if it navigates many times.
    return newInstance(transactionProvider.get(), tenderInEditProvider.get(), tenderFactoryProvider.get(), activeCardReaderProvider.get(), DoubleCheck.lazy(buyerFlowStarterProvider));
  }

  public static SmartPaymentFlowStarter_Factory create(Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    return new SmartPaymentFlowStarter_Factory(transactionProvider, tenderInEditProvider, tenderFactoryProvider, activeCardReaderProvider, buyerFlowStarterProvider);
  }

  /**
   * BuyerFlowStarter must arrive here already as a Lazy. A Lazy that does not cache would fetch a
   * new one on every navigation.
   */
  public static SmartPaymentFlowStarter newInstance(Transaction transaction,
      TenderInEdit tenderInEdit,
      TenderFactory tenderFactory,
      ActiveCardReader activeCardReader,
      Lazy<BuyerFlowStarter> buyerFlowStarter) {
    return new SmartPaymentFlowStarter(transaction, tenderInEdit, tenderFactory, activeCardReader, buyerFlowStarter);
  }
}
