/*
 * Builds RealBillTipWorkflow objects for dependency injection from six providers: the transaction,
 * the tip reader worker, the tip workflow, the buyer language selection workflow, the buyer locale
 * override and the merchant country code provider. The constructor and create only store the
 * providers. get asks each one, in the order the workflow's constructor takes them, and passes the
 * results to newInstance, which just calls that constructor.
 */
package com.squareup.ui.buyer.tip;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow;
import com.squareup.checkoutflow.core.tip.TipWorkflow;
import com.squareup.payment.Transaction;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealBillTipWorkflow from what the providers return at that time.
 */
public final class RealBillTipWorkflow_Factory implements Factory<RealBillTipWorkflow> {
  private final Provider<Transaction> transactionProvider;
  /**
   * The worker built from this keeps a TipReaderHandler registered from its start to its stop.
   */
  private final Provider<TipReaderHandlerWorker> tipReaderWorkerProvider;
  private final Provider<TipWorkflow> tipWorkflowProvider;
  private final Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;
  /**
   * This is a provider of a provider: get yields the MerchantCountryCodeProvider object itself,
   * not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProviderProvider;

  /**
   * Providers are stored without null checks; a null one fails only when get calls it.
   */
  public RealBillTipWorkflow_Factory(Provider<Transaction> transactionProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider) {
    this.transactionProvider = transactionProvider;
    this.tipReaderWorkerProvider = tipReaderWorkerProvider;
    this.tipWorkflowProvider = tipWorkflowProvider;
    this.buyerLanguageWorkflowProvider = buyerLanguageWorkflowProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
  }

  @Override
  public RealBillTipWorkflow get() {
    // Providers are called left to right; if one throws, no later provider is asked and no
    // workflow is built.
    return newInstance(transactionProvider.get(), tipReaderWorkerProvider.get(), tipWorkflowProvider.get(), buyerLanguageWorkflowProvider.get(), buyerLocaleOverrideProvider.get(), countryCodeProviderProvider.get());
  }

  public static RealBillTipWorkflow_Factory create(Provider<Transaction> transactionProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<GlobalStateBuyerLanguageSelectionWorkflow> buyerLanguageWorkflowProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider) {
    return new RealBillTipWorkflow_Factory(transactionProvider, tipReaderWorkerProvider, tipWorkflowProvider, buyerLanguageWorkflowProvider, buyerLocaleOverrideProvider, countryCodeProviderProvider);
  }

  public static RealBillTipWorkflow newInstance(Transaction transaction,
      TipReaderHandlerWorker tipReaderWorker,
      TipWorkflow tipWorkflow,
      GlobalStateBuyerLanguageSelectionWorkflow buyerLanguageWorkflow,
      BuyerLocaleOverride buyerLocaleOverride,
      MerchantCountryCodeProvider countryCodeProvider) {
    // No provider is involved, so a caller holding all six objects can build the workflow without
    // the factory.
    return new RealBillTipWorkflow(transaction, tipReaderWorker, tipWorkflow, buyerLanguageWorkflow, buyerLocaleOverride, countryCodeProvider);
  }
}
