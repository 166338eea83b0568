/*
 * Builds LoyaltyEnrollmentInitialData for Dagger from a LoyaltySettings provider. get() asks the
 * provider on every call and goes through newInstance, which code that already has a settings
 * value can call directly.
 */
package com.squareup.ui.buyer.loyalty;

import com.squareup.loyalty.LoyaltySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new LoyaltyEnrollmentInitialData from what the providers return at that time.
 */
public final class LoyaltyEnrollmentInitialData_Factory implements Factory<LoyaltyEnrollmentInitialData> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public LoyaltyEnrollmentInitialData_Factory(Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  @Override
  public LoyaltyEnrollmentInitialData get() {
    // Nothing is cached: two calls give two instances, each built with whatever settings object
    // the provider returned then.
    return newInstance(loyaltySettingsProvider.get());
  }

  public static LoyaltyEnrollmentInitialData_Factory create(Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new LoyaltyEnrollmentInitialData_Factory(loyaltySettingsProvider);
  }

  public static LoyaltyEnrollmentInitialData newInstance(LoyaltySettings loyaltySettings) {
    return new LoyaltyEnrollmentInitialData(loyaltySettings);
  }
}
