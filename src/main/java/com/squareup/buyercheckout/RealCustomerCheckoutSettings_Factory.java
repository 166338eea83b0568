/*
 * Builds RealCustomerCheckoutSettings objects for Dagger from a Features provider and two Boolean
 * preference providers. get() resolves all three on each call and passes them in the constructor's
 * order. create() wraps providers in a new factory, and newInstance() takes values that are
 * already resolved.
 */
package com.squareup.buyercheckout;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealCustomerCheckoutSettings_Factory implements Factory<RealCustomerCheckoutSettings> {
  private final Provider<Features> featuresProvider;

  /**
   * Both preference providers have the same type, so only their position tells them apart: the
   * second argument is the default-checkout preference and the third the skip-cart one. Swapping
   * them would silently swap the two settings.
   */
  private final Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider;

  private final Provider<Preference<Boolean>> skipCartScreenEnabledProvider;

  public RealCustomerCheckoutSettings_Factory(Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider,
      Provider<Preference<Boolean>> skipCartScreenEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.defaultCustomerCheckoutEnabledProvider = defaultCustomerCheckoutEnabledProvider;
    this.skipCartScreenEnabledProvider = skipCartScreenEnabledProvider;
  }

  @Override
  public RealCustomerCheckoutSettings get() {
    // Keeps the constructor's order: features first, then the default-checkout preference, then
    // the skip-cart preference.
    return newInstance(featuresProvider.get(), defaultCustomerCheckoutEnabledProvider.get(),
        skipCartScreenEnabledProvider.get());
  }

  public static RealCustomerCheckoutSettings_Factory create(Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider,
      Provider<Preference<Boolean>> skipCartScreenEnabledProvider) {
    return new RealCustomerCheckoutSettings_Factory(featuresProvider,
        defaultCustomerCheckoutEnabledProvider, skipCartScreenEnabledProvider);
  }

  public static RealCustomerCheckoutSettings newInstance(Features features,
      Preference<Boolean> defaultCustomerCheckoutEnabled,
      Preference<Boolean> skipCartScreenEnabled) {
    return new RealCustomerCheckoutSettings(features, defaultCustomerCheckoutEnabled,
        skipCartScreenEnabled);
  }
}
