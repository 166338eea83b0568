/*
 * Dagger factory for ReceiptSelectionLayoutRunner.Factory. Each get() call reads one
 * MerchantImagePicasso and one TutorialCore from the two providers and hands them to newInstance,
 * which calls the Factory constructor directly. Nothing is cached here, so a new Factory comes
 * back on every call.
 */
package com.squareup.checkoutflow.receipt.receiptselection;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptSelectionLayoutRunner_Factory_Factory implements Factory<ReceiptSelectionLayoutRunner.Factory> {
  /**
   * The wildcard lets a provider of any MerchantImagePicasso subtype be passed in. get() still
   * hands its result on as the base type.
   */
  private final Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public ReceiptSelectionLayoutRunner_Factory_Factory(
      Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public ReceiptSelectionLayoutRunner.Factory get() {
    return newInstance(merchantImagePicassoProvider.get(), tutorialCoreProvider.get());
  }

  public static ReceiptSelectionLayoutRunner_Factory_Factory create(
      Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    // create is the static entry point for wiring code. It only stores the providers and calls
    // neither of them.
    return new ReceiptSelectionLayoutRunner_Factory_Factory(merchantImagePicassoProvider, tutorialCoreProvider);
  }

  public static ReceiptSelectionLayoutRunner.Factory newInstance(
      MerchantImagePicasso merchantImagePicasso, TutorialCore tutorialCore) {
    // newInstance takes ready-made values, so tests or other factories can build a Factory without
    // providers.
    return new ReceiptSelectionLayoutRunner.Factory(merchantImagePicasso, tutorialCore);
  }
}
