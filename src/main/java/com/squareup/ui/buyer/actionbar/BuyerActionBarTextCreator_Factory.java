/*
 * Builds BuyerActionBarTextCreator instances for Dagger. Each get() resolves the one
 * BuyerAmountText provider and passes the result to newInstance, which calls the constructor.
 */
package com.squareup.ui.buyer.actionbar;

import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BuyerActionBarTextCreator around what the provider
 * returns at that time.
 */
public final class BuyerActionBarTextCreator_Factory implements Factory<BuyerActionBarTextCreator> {
  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  public BuyerActionBarTextCreator_Factory(Provider<BuyerAmountText> buyerAmountTextProvider) {
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public BuyerActionBarTextCreator get() {
    return newInstance(buyerAmountTextProvider.get());
  }

  public static BuyerActionBarTextCreator_Factory create(
      Provider<BuyerAmountText> buyerAmountTextProvider) {
    return new BuyerActionBarTextCreator_Factory(buyerAmountTextProvider);
  }

  /**
   * Shared by get() and by callers that already hold a BuyerAmountText. No instance is cached, so
   * each call returns a new creator.
   */
  public static BuyerActionBarTextCreator newInstance(BuyerAmountText buyerAmountText) {
    return new BuyerActionBarTextCreator(buyerAmountText);
  }
}
