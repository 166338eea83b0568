/*
 * Builds a RealMerchantImageWorkflow around the CuratedImage that the provider returns at each
 * get().
 */
package com.squareup.merchantimages;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealMerchantImageWorkflow.
 */
public final class RealMerchantImageWorkflow_Factory implements Factory<RealMerchantImageWorkflow> {
  /**
   * The wildcard accepts a provider of any CuratedImage implementation, such as RealCuratedImage.
   */
  private final Provider<? extends CuratedImage> curatedImageProvider;

  public RealMerchantImageWorkflow_Factory(Provider<? extends CuratedImage> curatedImageProvider) {
    this.curatedImageProvider = curatedImageProvider;
  }

  @Override
  public RealMerchantImageWorkflow get() {
    return newInstance(curatedImageProvider.get());
  }

  public static RealMerchantImageWorkflow_Factory create(Provider<? extends CuratedImage> curatedImageProvider) {
    return new RealMerchantImageWorkflow_Factory(curatedImageProvider);
  }

  /**
   * Takes a CuratedImage that the caller has already resolved.
   */
  public static RealMerchantImageWorkflow newInstance(CuratedImage curatedImage) {
    return new RealMerchantImageWorkflow(curatedImage);
  }
}
