/*
 * Builds DefaultEmvCardInsertRemoveProcessor through Dagger. It keeps one provider for each
 * constructor argument, in the constructor's order, and resolves all six when a processor is
 * built. create wraps the factory's constructor, and newInstance builds the processor from values
 * that are already resolved.
 */
package com.squareup.cardreader.dipper;

import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DefaultEmvCardInsertRemoveProcessor.
 */
public final class DefaultEmvCardInsertRemoveProcessor_Factory implements Factory<DefaultEmvCardInsertRemoveProcessor> {
  /**
   * Each provider is called on every get(), so whether the transaction or the tender state is
   * shared between processors depends on how these providers are scoped.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  private final Provider<BadKeyboardHider> badKeyboardHiderProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  /**
   * The constructor only stores the providers; nothing is resolved here, so the factory can be
   * built before any dependency is asked for.
   */
  public DefaultEmvCardInsertRemoveProcessor_Factory(Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<BadKeyboardHider> badKeyboardHiderProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider) {
    this.transactionProvider = transactionProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.badKeyboardHiderProvider = badKeyboardHiderProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
  }

  @Override
  public DefaultEmvCardInsertRemoveProcessor get() {
    // The arguments go in the processor's constructor order: transaction, issue screen sink,
    // keyboard hider, flow starter, tender, toaster.
    return newInstance(transactionProvider.get(), readerIssueScreenRequestSinkProvider.get(), badKeyboardHiderProvider.get(), smartPaymentFlowStarterProvider.get(), tenderInEditProvider.get(), paymentHudToasterProvider.get());
  }

  public static DefaultEmvCardInsertRemoveProcessor_Factory create(Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<BadKeyboardHider> badKeyboardHiderProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider) {
    return new DefaultEmvCardInsertRemoveProcessor_Factory(transactionProvider, readerIssueScreenRequestSinkProvider, badKeyboardHiderProvider, smartPaymentFlowStarterProvider, tenderInEditProvider, paymentHudToasterProvider);
  }

  /**
   * Callers that hold resolved dependencies can build the processor here without providers. get()
   * goes through this method too, so both paths build the processor the same way.
   */
  public static DefaultEmvCardInsertRemoveProcessor newInstance(Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      BadKeyboardHider badKeyboardHider,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderInEdit tenderInEdit,
      PaymentHudToaster paymentHudToaster) {
    return new DefaultEmvCardInsertRemoveProcessor(transaction, readerIssueScreenRequestSink, badKeyboardHider, smartPaymentFlowStarter, tenderInEdit, paymentHudToaster);
  }
}
