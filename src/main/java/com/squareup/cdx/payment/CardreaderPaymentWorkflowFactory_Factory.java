/*
 * Supplies CardreaderPaymentWorkflowFactory objects to Dagger. The factory holds two providers,
 * and on each get it pulls a Cardreaders and a StateLoggerFactory from them and passes both to
 * newInstance. create wraps a pair of providers in a factory, and newInstance builds a workflow
 * factory directly from values that are already in hand.
 */
package com.squareup.cdx.payment;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.StateLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() returns a new CardreaderPaymentWorkflowFactory.
 */
public final class CardreaderPaymentWorkflowFactory_Factory implements Factory<CardreaderPaymentWorkflowFactory> {
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<StateLoggerFactory> loggerFactoryProvider;

  public CardreaderPaymentWorkflowFactory_Factory(
      Provider<Cardreaders> cardreadersProvider,
      Provider<StateLoggerFactory> loggerFactoryProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CardreaderPaymentWorkflowFactory get() {
    // The providers are asked again on every call, so each new workflow factory receives whatever
    // those providers return at that moment.
    return newInstance(cardreadersProvider.get(), loggerFactoryProvider.get());
  }

  public static CardreaderPaymentWorkflowFactory_Factory create(
      Provider<Cardreaders> cardreadersProvider,
      Provider<StateLoggerFactory> loggerFactoryProvider) {
    return new CardreaderPaymentWorkflowFactory_Factory(cardreadersProvider, loggerFactoryProvider);
  }

  public static CardreaderPaymentWorkflowFactory newInstance(
      Cardreaders cardreaders,
      StateLoggerFactory loggerFactory) {
    return new CardreaderPaymentWorkflowFactory(cardreaders, loggerFactory);
  }
}
