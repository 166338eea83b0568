/*
 * Supplies a PaymentFeatureV2 to Dagger. It stores two providers, resolves a sender and a native
 * interface from them on each get(), and hands both to LcrModule.providePaymentFeatureDelegate.
 * The constructor and create() only keep the providers, so nothing is built until get() runs.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvidePaymentFeatureDelegateFactory implements Factory<PaymentFeatureV2> {
  private final Provider<PaymentFeatureDelegateSender> posSenderProvider;

  private final Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider;

  public LcrModule_ProvidePaymentFeatureDelegateFactory(Provider<PaymentFeatureDelegateSender> posSenderProvider, Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider) {  
    this.posSenderProvider = posSenderProvider;
    this.paymentFeatureNativeProvider = paymentFeatureNativeProvider;
  }

  @Override
  public PaymentFeatureV2 get() {  
    // Both providers are asked for a value on every call. Whether callers share one instance
    // therefore depends on how those providers and the module method are scoped.
    return providePaymentFeatureDelegate(posSenderProvider.get(), paymentFeatureNativeProvider.get());
  }

  public static LcrModule_ProvidePaymentFeatureDelegateFactory create(Provider<PaymentFeatureDelegateSender> posSenderProvider, Provider<PaymentFeatureNativeInterface> paymentFeatureNativeProvider) {  
    return new LcrModule_ProvidePaymentFeatureDelegateFactory(posSenderProvider, paymentFeatureNativeProvider);
  }

  public static PaymentFeatureV2 providePaymentFeatureDelegate(PaymentFeatureDelegateSender sender,
      PaymentFeatureNativeInterface paymentFeatureNativeInterface) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        LcrModule.providePaymentFeatureDelegate(sender, paymentFeatureNativeInterface));
  }
}
