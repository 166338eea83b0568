/*
 * Builds PayContactlessStarter from five providers, one for each constructor argument. get() draws
 * a value from each provider on every call, in constructor order, and passes them to newInstance,
 * which calls the constructor directly. create is a static form of the public constructor. Whether
 * starters share the transaction or tender-in-edit instances depends on how those providers are
 * bound.
 */
package com.squareup.ui.tender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PayContactlessStarter.
 */
public final class PayContactlessStarter_Factory implements Factory<PayContactlessStarter> {
  /**
   * The upper-bounded wildcards accept a provider of any subtype of each dependency.
   */
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;
  private final Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  private final Provider<? extends TenderInEdit> tenderInEditProvider;

  public PayContactlessStarter_Factory(Provider<? extends Transaction> transactionProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider) {
    this.transactionProvider = transactionProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  /**
   * Each call asks every provider again, so each new starter gets whatever those bindings return
   * at that moment.
   */
  @Override
  public PayContactlessStarter get() {
    return newInstance(transactionProvider.get(), x2ScreenRunnerProvider.get(), smartPaymentFlowStarterProvider.get(), tenderStarterProvider.get(), tenderInEditProvider.get());
  }

  public static PayContactlessStarter_Factory create(Provider<? extends Transaction> transactionProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider) {
    return new PayContactlessStarter_Factory(transactionProvider, x2ScreenRunnerProvider, smartPaymentFlowStarterProvider, tenderStarterProvider, tenderInEditProvider);
  }

  /**
   * Lets a caller that already holds the five values build a starter without providers; the
   * argument order matches the constructor.
   */
  public static PayContactlessStarter newInstance(Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderStarter tenderStarter,
      TenderInEdit tenderInEdit) {
    return new PayContactlessStarter(transaction, x2ScreenRunner, smartPaymentFlowStarter, tenderStarter, tenderInEdit);
  }
}
