/*
 * Builds TransactionCheckoutFlowSideEffects objects for dependency injection from eight
 * javax.inject providers. The constructor and create only store the providers. get() is the point
 * where each provider is asked for its value; it hands the eight results to newInstance, which
 * calls the TransactionCheckoutFlowSideEffects constructor. The providers are held for the
 * factory's lifetime, so every get() call asks all eight of them again.
 */
package com.squareup.checkout.sideeffects;

import com.squareup.api.ApiTransactionController;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionCheckoutFlowSideEffects_Factory
    implements Factory<TransactionCheckoutFlowSideEffects> {
  /**
   * One final provider per TransactionCheckoutFlowSideEffects constructor parameter, declared in
   * that parameter's position. The constructor, get, create and newInstance all follow the same
   * order, so a new dependency has to be added at the same position in each.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  /**
   * Typed PosContainer though named mainContainer; it feeds the last constructor parameter.
   */
  private final Provider<PosContainer> mainContainerProvider;

  /**
   * Stores the providers without calling them, so building this factory creates none of the
   * dependencies, and a failing provider only surfaces when get() runs.
   */
  public TransactionCheckoutFlowSideEffects_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<PosContainer> mainContainerProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.transactionProvider = transactionProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.mainContainerProvider = mainContainerProvider;
  }

  /**
   * Resolves all eight providers in parameter order, from ActiveCardReader to PosContainer, and
   * builds a new TransactionCheckoutFlowSideEffects on each call; whether the dependencies
   * themselves are shared between calls depends on each provider's scope.
   */
  @Override
  public TransactionCheckoutFlowSideEffects get() {
    return newInstance(
        activeCardReaderProvider.get(),
        tenderStarterProvider.get(),
        transactionProvider.get(),
        nameFetchInfoProvider.get(),
        apiTransactionControllerProvider.get(),
        paymentProcessingEventSinkProvider.get(),
        invoicesAppletRunnerProvider.get(),
        mainContainerProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same eight providers in
   * the same order.
   */
  public static TransactionCheckoutFlowSideEffects_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<PosContainer> mainContainerProvider) {
    return new TransactionCheckoutFlowSideEffects_Factory(
        activeCardReaderProvider,
        tenderStarterProvider,
        transactionProvider,
        nameFetchInfoProvider,
        apiTransactionControllerProvider,
        paymentProcessingEventSinkProvider,
        invoicesAppletRunnerProvider,
        mainContainerProvider);
  }

  /**
   * Constructs the side-effects object from already-resolved instances, so callers can bypass the
   * providers; get() routes through here, so both paths share one construction site.
   */
  public static TransactionCheckoutFlowSideEffects newInstance(
      ActiveCardReader activeCardReader,
      TenderStarter tenderStarter,
      Transaction transaction,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      ApiTransactionController apiTransactionController,
      PaymentProcessingEventSink paymentProcessingEventSink,
      InvoicesAppletRunner invoicesAppletRunner,
      PosContainer mainContainer) {
    return new TransactionCheckoutFlowSideEffects(
        activeCardReader,
        tenderStarter,
        transaction,
        nameFetchInfo,
        apiTransactionController,
        paymentProcessingEventSink,
        invoicesAppletRunner,
        mainContainer);
  }
}
