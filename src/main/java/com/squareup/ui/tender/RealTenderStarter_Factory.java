/*
 * Builds RealTenderStarter instances for Dagger from nine providers, one for each constructor
 * argument. The constructor and create() only store the providers. Nothing is resolved until
 * get(), which pulls one value from every provider and hands them to newInstance(). newInstance()
 * is the one place that calls the RealTenderStarter constructor, so its argument order must match
 * that constructor's parameter order. Code that already holds the nine dependencies can call
 * newInstance() directly and skip the providers.
 */
package com.squareup.ui.tender;

import com.squareup.checkoutflow.CheckoutflowConfigFactory;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.nfcutils.NfcAdapterShim;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerFlowStarter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealTenderStarter.
 */
public final class RealTenderStarter_Factory implements Factory<RealTenderStarter> {
  /**
   * The factory holds providers rather than values, so each get() asks them again. Whether that
   * gives a shared object or a new one depends on how each provider is bound, not on this class.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TenderCompleter> tenderCompleterProvider;
  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;
  private final Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider;
  private final Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<NfcAdapterShim> nfcAdapterProvider;
  private final Provider<HudToaster> hudToasterProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves nothing in
   * the dependency graph.
   */
  public RealTenderStarter_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<NfcAdapterShim> nfcAdapterProvider,
      Provider<HudToaster> hudToasterProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.checkoutWorkflowRunnerProvider = checkoutWorkflowRunnerProvider;
    this.checkoutflowConfigFactoryProvider = checkoutflowConfigFactoryProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.nfcAdapterProvider = nfcAdapterProvider;
    this.hudToasterProvider = hudToasterProvider;
  }

  @Override
  public RealTenderStarter get() {
    // Each provider is called once per get(), left to right in argument order. A provider that
    // throws stops construction before any RealTenderStarter exists.
    return newInstance(transactionProvider.get(), tenderInEditProvider.get(), tenderCompleterProvider.get(), buyerFlowStarterProvider.get(), checkoutWorkflowRunnerProvider.get(), checkoutflowConfigFactoryProvider.get(), nfcProcessorProvider.get(), nfcAdapterProvider.get(), hudToasterProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same nine providers in the same order and
   * wraps them in a new factory.
   */
  public static RealTenderStarter_Factory create(Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<CheckoutflowConfigFactory> checkoutflowConfigFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<NfcAdapterShim> nfcAdapterProvider,
      Provider<HudToaster> hudToasterProvider) {
    return new RealTenderStarter_Factory(transactionProvider, tenderInEditProvider, tenderCompleterProvider, buyerFlowStarterProvider, checkoutWorkflowRunnerProvider, checkoutflowConfigFactoryProvider, nfcProcessorProvider, nfcAdapterProvider, hudToasterProvider);
  }

  /**
   * Bypasses providers entirely. Given ready values, it passes each one through in the same
   * position to the RealTenderStarter constructor.
   */
  public static RealTenderStarter newInstance(Transaction transaction,
      TenderInEdit tenderInEdit,
      TenderCompleter tenderCompleter,
      BuyerFlowStarter buyerFlowStarter,
      CheckoutWorkflowRunner checkoutWorkflowRunner,
      CheckoutflowConfigFactory checkoutflowConfigFactory,
      NfcProcessor nfcProcessor,
      NfcAdapterShim nfcAdapter,
      HudToaster hudToaster) {
    return new RealTenderStarter(transaction, tenderInEdit, tenderCompleter, buyerFlowStarter, checkoutWorkflowRunner, checkoutflowConfigFactory, nfcProcessor, nfcAdapter, hudToaster);
  }
}
