/*
 * Builds SessionlessSynchronousLocalPaymentPresenter for Dagger from providers of the transaction,
 * the tender factory and the tender in edit, which the presenter uses to ready a cash tender or an
 * other tender on the current bill. The constructor and create() only store the providers. Each
 * get() asks all three providers again and passes their values, in that order, through newInstance
 * to the presenter's constructor.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SessionlessSynchronousLocalPaymentPresenter.
 */
public final class SessionlessSynchronousLocalPaymentPresenter_Factory implements Factory<SessionlessSynchronousLocalPaymentPresenter> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderFactory> tenderFactoryProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;

  public SessionlessSynchronousLocalPaymentPresenter_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  @Override
  public SessionlessSynchronousLocalPaymentPresenter get() {
    // The presenter reads the given transaction and tender in edit every time it readies a tender,
    // so the instances handed over here are the ones its edits change.
    return newInstance(transactionProvider.get(), tenderFactoryProvider.get(), tenderInEditProvider.get());
  }

  public static SessionlessSynchronousLocalPaymentPresenter_Factory create(Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    return new SessionlessSynchronousLocalPaymentPresenter_Factory(transactionProvider, tenderFactoryProvider, tenderInEditProvider);
  }

  public static SessionlessSynchronousLocalPaymentPresenter newInstance(Transaction transaction,
      TenderFactory tenderFactory,
      TenderInEdit tenderInEdit) {
    return new SessionlessSynchronousLocalPaymentPresenter(transaction, tenderFactory, tenderInEdit);
  }
}
