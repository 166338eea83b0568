/*
 * Builds SoloSellerCashReceivedLayoutRunner.Factory for Dagger from a provider of money formatters
 * and a provider of resources. get() asks both providers again on each call, in argument order,
 * and passes the results to the nested Factory's constructor. newInstance does the same for
 * callers that already hold the two values.
 */
package com.squareup.tenderpayment.sellercashreceived;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class SoloSellerCashReceivedLayoutRunner_Factory_Factory implements Factory<SoloSellerCashReceivedLayoutRunner.Factory> {
  /**
   * The providers are numbered by their position in the nested Factory's constructor: arg0
   * supplies the money formatter and arg1 the resources.
   */
  private final Provider<Formatter<Money>> arg0Provider;
  private final Provider<Res> arg1Provider;

  public SoloSellerCashReceivedLayoutRunner_Factory_Factory(Provider<Formatter<Money>> arg0Provider,
      Provider<Res> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public SoloSellerCashReceivedLayoutRunner.Factory get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static SoloSellerCashReceivedLayoutRunner_Factory_Factory create(Provider<Formatter<Money>> arg0Provider,
      Provider<Res> arg1Provider) {
    return new SoloSellerCashReceivedLayoutRunner_Factory_Factory(arg0Provider, arg1Provider);
  }

  public static SoloSellerCashReceivedLayoutRunner.Factory newInstance(Formatter<Money> arg0,
      Res arg1) {
    return new SoloSellerCashReceivedLayoutRunner.Factory(arg0, arg1);
  }
}
