/*
 * Keeps two providers, arg0Provider and arg1Provider. On each get() it reads both once and passes
 * them to newInstance(). newInstance() builds a BillEmoneyAddTenderProcessor.Factory from a
 * TenderFactory and a TenderInEdit, in that order.
 */
package com.squareup.ui.buyer.emoney;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.tender.TenderFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class BillEmoneyAddTenderProcessor_Factory_Factory implements Factory<BillEmoneyAddTenderProcessor.Factory> {
  private final Provider<TenderFactory> arg0Provider;
  private final Provider<TenderInEdit> arg1Provider;

  public BillEmoneyAddTenderProcessor_Factory_Factory(Provider<TenderFactory> arg0Provider,
      Provider<TenderInEdit> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public BillEmoneyAddTenderProcessor.Factory get() {
    // Each call returns a new instance; a provider that throws stops the build.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static BillEmoneyAddTenderProcessor_Factory_Factory create(Provider<TenderFactory> arg0Provider,
      Provider<TenderInEdit> arg1Provider) {
    return new BillEmoneyAddTenderProcessor_Factory_Factory(arg0Provider, arg1Provider);
  }

  public static BillEmoneyAddTenderProcessor.Factory newInstance(TenderFactory arg0,
      TenderInEdit arg1) {
    return new BillEmoneyAddTenderProcessor.Factory(arg0, arg1);
  }
}
