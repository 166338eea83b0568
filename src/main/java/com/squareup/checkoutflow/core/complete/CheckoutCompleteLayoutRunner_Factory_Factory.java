/*
 * Supplies CheckoutCompleteLayoutRunner.Factory objects, each built from a MerchantImagePicasso.
 * RealCheckoutCompleteViewFactory_Factory takes these as its input. get() resolves the provider
 * anew on each call before passing the result to newInstance.
 */
package com.squareup.checkoutflow.core.complete;

import com.squareup.merchantimages.MerchantImagePicasso;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class CheckoutCompleteLayoutRunner_Factory_Factory implements Factory<CheckoutCompleteLayoutRunner.Factory> {
  /**
   * The wildcard type lets a provider of any MerchantImagePicasso subtype fit without a cast. What
   * get() returns is used as a MerchantImagePicasso.
   */
  private final Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider;

  public CheckoutCompleteLayoutRunner_Factory_Factory(Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider) {
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
  }

  @Override
  public CheckoutCompleteLayoutRunner.Factory get() {
    return newInstance(merchantImagePicassoProvider.get());
  }

  public static CheckoutCompleteLayoutRunner_Factory_Factory create(Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider) {
    return new CheckoutCompleteLayoutRunner_Factory_Factory(merchantImagePicassoProvider);
  }

  public static CheckoutCompleteLayoutRunner.Factory newInstance(MerchantImagePicasso merchantImagePicasso) {
    return new CheckoutCompleteLayoutRunner.Factory(merchantImagePicasso);
  }
}
