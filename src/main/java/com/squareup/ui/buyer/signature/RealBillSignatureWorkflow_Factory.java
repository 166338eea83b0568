/*
 * Supplies RealBillSignatureWorkflow instances from six providers. They cover the
 * SignatureWorkflow it wraps, the transaction, the buyer locale override, the tip determiner
 * factory, the bills agreement builder and the account status settings. The constructor and
 * create() only store the providers. get() asks each provider once, in constructor order, and
 * newInstance calls the workflow's constructor with the results.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.core.signature.SignatureWorkflow;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealBillSignatureWorkflow from what the providers return at that time.
 */
public final class RealBillSignatureWorkflow_Factory implements Factory<RealBillSignatureWorkflow> {
  private final Provider<SignatureWorkflow> signatureWorkflowProvider;
  private final Provider<Transaction> transactionProvider;
  /**
   * Because this provider is typed with a wildcard, it accepts a provider of any
   * BuyerLocaleOverride subtype. Its value widens to the plain BuyerLocaleOverride that
   * newInstance takes.
   */
  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  /**
   * BillsAgreementBuilder comes from its own provider, which itself needs a Res and an
   * AgreementBuilder, so building one workflow may also build that chain.
   */
  private final Provider<BillsAgreementBuilder> billsAgreementBuilderProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public RealBillSignatureWorkflow_Factory(Provider<SignatureWorkflow> signatureWorkflowProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BillsAgreementBuilder> billsAgreementBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.signatureWorkflowProvider = signatureWorkflowProvider;
    this.transactionProvider = transactionProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.billsAgreementBuilderProvider = billsAgreementBuilderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealBillSignatureWorkflow get() {
    // Six provider calls in constructor order. The first provider to throw stops the call, and no
    // workflow is made.
    return newInstance(signatureWorkflowProvider.get(), transactionProvider.get(), buyerLocaleOverrideProvider.get(), tipDeterminerFactoryProvider.get(), billsAgreementBuilderProvider.get(), settingsProvider.get());
  }

  public static RealBillSignatureWorkflow_Factory create(Provider<SignatureWorkflow> signatureWorkflowProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BillsAgreementBuilder> billsAgreementBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new RealBillSignatureWorkflow_Factory(signatureWorkflowProvider, transactionProvider, buyerLocaleOverrideProvider, tipDeterminerFactoryProvider, billsAgreementBuilderProvider, settingsProvider);
  }

  /**
   * For callers that already hold the six values. The parameter types all differ, so a misordered
   * call fails to compile.
   */
  public static RealBillSignatureWorkflow newInstance(SignatureWorkflow signatureWorkflow,
      Transaction transaction,
      BuyerLocaleOverride buyerLocaleOverride,
      TipDeterminerFactory tipDeterminerFactory,
      BillsAgreementBuilder billsAgreementBuilder,
      AccountStatusSettings settings) {
    return new RealBillSignatureWorkflow(signatureWorkflow, transaction, buyerLocaleOverride, tipDeterminerFactory, billsAgreementBuilder, settings);
  }
}
