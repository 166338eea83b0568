/*
 * Builds TenderServices from five providers: a TenderCompleter, a TenderFactory, the TenderInEdit,
 * the Transaction and a ManualCardEntryProcessingStarter. The constructor and create() only store
 * the providers. get() resolves all five in order and passes them to newInstance(), which calls
 * TenderServices' constructor.
 */
package com.squareup.tenderpayment;

import com.squareup.checkoutflow.legacymanualcardentry.ManualCardEntryProcessingStarter;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderServices.
 */
public final class TenderServices_Factory implements Factory<TenderServices> {
  /**
   * arg0Provider supplies the TenderCompleter interface, and the implementation that arrives
   * depends on the graph's binding, such as PosPaymentWorkflowModule binding
   * DefaultTenderCompleter.
   */
  private final Provider<TenderCompleter> arg0Provider;
  private final Provider<TenderFactory> arg1Provider;
  private final Provider<TenderInEdit> arg2Provider;
  private final Provider<Transaction> arg3Provider;
  private final Provider<ManualCardEntryProcessingStarter> arg4Provider;

  public TenderServices_Factory(Provider<TenderCompleter> arg0Provider,
      Provider<TenderFactory> arg1Provider,
      Provider<TenderInEdit> arg2Provider,
      Provider<Transaction> arg3Provider,
      Provider<ManualCardEntryProcessingStarter> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public TenderServices get() {
    // Every provider is resolved per call, so two get() calls build two TenderServices. They share
    // a TenderInEdit or Transaction with other objects only if those providers return the same
    // instance.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static TenderServices_Factory create(Provider<TenderCompleter> arg0Provider,
      Provider<TenderFactory> arg1Provider,
      Provider<TenderInEdit> arg2Provider,
      Provider<Transaction> arg3Provider,
      Provider<ManualCardEntryProcessingStarter> arg4Provider) {
    return new TenderServices_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static TenderServices newInstance(TenderCompleter arg0,
      TenderFactory arg1,
      TenderInEdit arg2,
      Transaction arg3,
      ManualCardEntryProcessingStarter arg4) {
    return new TenderServices(arg0, arg1, arg2, arg3, arg4);
  }
}
