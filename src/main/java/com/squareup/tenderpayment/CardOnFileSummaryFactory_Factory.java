/*
 * Lets a Dagger graph build CardOnFileSummaryFactory lazily: create() and the constructor only
 * store the ExpirationHelper provider, and each get() resolves it and passes the result to
 * newInstance, which calls the constructor.
 */
package com.squareup.tenderpayment;

import com.squareup.card.ExpirationHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CardOnFileSummaryFactory.
 */
public final class CardOnFileSummaryFactory_Factory implements Factory<CardOnFileSummaryFactory> {
  /**
   * Resolved once per get(); whether each call yields the same ExpirationHelper depends on how
   * that provider is bound.
   */
  private final Provider<ExpirationHelper> arg0Provider;

  public CardOnFileSummaryFactory_Factory(Provider<ExpirationHelper> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public CardOnFileSummaryFactory get() {
    return newInstance(arg0Provider.get());
  }

  public static CardOnFileSummaryFactory_Factory create(Provider<ExpirationHelper> arg0Provider) {
    return new CardOnFileSummaryFactory_Factory(arg0Provider);
  }

  public static CardOnFileSummaryFactory newInstance(ExpirationHelper arg0) {
    return new CardOnFileSummaryFactory(arg0);
  }
}
