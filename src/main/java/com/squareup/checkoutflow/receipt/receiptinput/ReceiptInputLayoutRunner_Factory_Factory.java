/*
 * Dagger Factory for the nested class ReceiptInputLayoutRunner.Factory. Its providers supply a
 * phone-number InsertingScrubber, a MerchantImagePicasso and TutorialCore. get() resolves them,
 * and newInstance passes them to the nested class's constructor in that order.
 */
package com.squareup.checkoutflow.receipt.receiptinput;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.text.InsertingScrubber;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptInputLayoutRunner_Factory_Factory
    implements Factory<ReceiptInputLayoutRunner.Factory> {
  private final Provider<InsertingScrubber> phoneNumberScrubberProvider;

  /**
   * The ? extends wildcard lets a provider of any MerchantImagePicasso subtype feed this factory;
   * newInstance receives the value as the base type.
   */
  private final Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public ReceiptInputLayoutRunner_Factory_Factory(
      Provider<InsertingScrubber> phoneNumberScrubberProvider,
      Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  /**
   * A new ReceiptInputLayoutRunner.Factory is built on every call, and all three providers are
   * queried again each time.
   */
  @Override
  public ReceiptInputLayoutRunner.Factory get() {
    return newInstance(
        phoneNumberScrubberProvider.get(),
        merchantImagePicassoProvider.get(),
        tutorialCoreProvider.get());
  }

  public static ReceiptInputLayoutRunner_Factory_Factory create(
      Provider<InsertingScrubber> phoneNumberScrubberProvider,
      Provider<? extends MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new ReceiptInputLayoutRunner_Factory_Factory(
        phoneNumberScrubberProvider,
        merchantImagePicassoProvider,
        tutorialCoreProvider);
  }

  /**
   * Static path for callers that already hold the three instances; no argument is checked for
   * null.
   */
  public static ReceiptInputLayoutRunner.Factory newInstance(
      InsertingScrubber phoneNumberScrubber,
      MerchantImagePicasso merchantImagePicasso,
      TutorialCore tutorialCore) {
    return new ReceiptInputLayoutRunner.Factory(
        phoneNumberScrubber,
        merchantImagePicasso,
        tutorialCore);
  }
}
