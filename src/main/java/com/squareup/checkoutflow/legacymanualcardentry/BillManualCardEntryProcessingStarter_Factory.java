/*
 * Supplies BillManualCardEntryProcessingStarter to Dagger; PayCreditCardPresenter calls this
 * starter when a keyed card is charged. It is built from the transaction, the
 * MaybeX2SellerScreenRunner, the swipe handler, the active card reader and the event stream
 * analytics. Each is drawn from its own provider only when get() runs, so constructing this
 * factory resolves none of them.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.payment.Transaction;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BillManualCardEntryProcessingStarter.
 */
public final class BillManualCardEntryProcessingStarter_Factory implements Factory<BillManualCardEntryProcessingStarter> {
  /**
   * The fields hold the same five collaborators, in the order newInstance hands them to the
   * starter's constructor. Keep the fields, constructor, create() and newInstance in that order
   * when adding one.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;
  private final Provider<SwipeHandler> swipeHandlerProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<EventStreamAnalytics> analyticsProvider;

  public BillManualCardEntryProcessingStarter_Factory(Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<EventStreamAnalytics> analyticsProvider) {
    this.transactionProvider = transactionProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BillManualCardEntryProcessingStarter get() {
    // Each call makes a new starter; whether it shares the transaction or reader with other
    // objects depends on how those providers are scoped.
    return newInstance(transactionProvider.get(), x2ScreenRunnerProvider.get(), swipeHandlerProvider.get(), activeCardReaderProvider.get(), analyticsProvider.get());
  }

  public static BillManualCardEntryProcessingStarter_Factory create(Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<EventStreamAnalytics> analyticsProvider) {
    return new BillManualCardEntryProcessingStarter_Factory(transactionProvider, x2ScreenRunnerProvider, swipeHandlerProvider, activeCardReaderProvider, analyticsProvider);
  }

  /**
   * For callers that already hold all five values, this builds the starter without providers.
   */
  public static BillManualCardEntryProcessingStarter newInstance(Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      SwipeHandler swipeHandler,
      ActiveCardReader activeCardReader,
      EventStreamAnalytics analytics) {
    return new BillManualCardEntryProcessingStarter(transaction, x2ScreenRunner, swipeHandler, activeCardReader, analytics);
  }
}
