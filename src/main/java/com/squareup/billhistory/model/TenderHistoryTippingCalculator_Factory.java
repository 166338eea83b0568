/*
 * Builds TenderHistoryTippingCalculator instances for the dependency graph from account settings
 * taken from a provider. create() wraps a provider in a new factory, and newInstance() builds
 * straight from settings already in hand.
 */
package com.squareup.billhistory.model;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderHistoryTippingCalculator.
 */
public final class TenderHistoryTippingCalculator_Factory implements Factory<TenderHistoryTippingCalculator> {
  private final Provider<AccountStatusSettings> arg0Provider;

  public TenderHistoryTippingCalculator_Factory(Provider<AccountStatusSettings> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public TenderHistoryTippingCalculator get() {
    // The provider is asked on each get, not at construction, so the factory holds no settings of
    // its own and each calculator gets whatever the provider supplies then.
    return newInstance(arg0Provider.get());
  }

  public static TenderHistoryTippingCalculator_Factory create(Provider<AccountStatusSettings> arg0Provider) {
    return new TenderHistoryTippingCalculator_Factory(arg0Provider);
  }

  public static TenderHistoryTippingCalculator newInstance(AccountStatusSettings arg0) {
    return new TenderHistoryTippingCalculator(arg0);
  }
}
