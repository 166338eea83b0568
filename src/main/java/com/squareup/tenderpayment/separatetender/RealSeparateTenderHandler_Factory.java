/*
 * Builds RealSeparateTenderHandler for Dagger from providers of the transaction, the tender
 * factory, the tender in edit and the seller screen runner. The constructor and create() only
 * store the providers, so nothing is resolved until get(). Each get() then reads all four
 * providers and passes their values through newInstance to the handler's constructor, in that same
 * order.
 */
package com.squareup.tenderpayment.separatetender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSeparateTenderHandler.
 */
public final class RealSeparateTenderHandler_Factory implements Factory<RealSeparateTenderHandler> {
  /**
   * Each argN field is numbered by its position in the handler's constructor: 0 is the
   * transaction, 1 the tender factory, 2 the tender in edit and 3 the seller screen runner.
   */
  private final Provider<Transaction> arg0Provider;
  private final Provider<TenderFactory> arg1Provider;
  private final Provider<TenderInEdit> arg2Provider;
  private final Provider<MaybeX2SellerScreenRunner> arg3Provider;

  public RealSeparateTenderHandler_Factory(Provider<Transaction> arg0Provider,
      Provider<TenderFactory> arg1Provider,
      Provider<TenderInEdit> arg2Provider,
      Provider<MaybeX2SellerScreenRunner> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public RealSeparateTenderHandler get() {
    // The providers are read left to right, once per call, so a provider that builds a new object
    // on each get() gives this handler a value of its own.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static RealSeparateTenderHandler_Factory create(Provider<Transaction> arg0Provider,
      Provider<TenderFactory> arg1Provider,
      Provider<TenderInEdit> arg2Provider,
      Provider<MaybeX2SellerScreenRunner> arg3Provider) {
    return new RealSeparateTenderHandler_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static RealSeparateTenderHandler newInstance(Transaction arg0,
      TenderFactory arg1,
      TenderInEdit arg2,
      MaybeX2SellerScreenRunner arg3) {
    return new RealSeparateTenderHandler(arg0, arg1, arg2, arg3);
  }
}
