/*
 * Builds PostReceiptNavigation instances for Dagger. The constructor and create store two
 * providers. Each get() resolves the loyalty enrollment initial data and then the loyalty
 * settings, and passes both to newInstance, which calls the constructor.
 */
package com.squareup.ui.buyer;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentInitialData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PostReceiptNavigation from what the providers return at that time.
 */
public final class PostReceiptNavigation_Factory implements Factory<PostReceiptNavigation> {
  private final Provider<LoyaltyEnrollmentInitialData> loyaltyEnrollmentInitialDataProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public PostReceiptNavigation_Factory(Provider<LoyaltyEnrollmentInitialData> loyaltyEnrollmentInitialDataProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.loyaltyEnrollmentInitialDataProvider = loyaltyEnrollmentInitialDataProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  @Override
  public PostReceiptNavigation get() {
    // Nothing is cached, so two get() calls build two navigations, each with whatever the
    // providers return at that moment.
    return newInstance(loyaltyEnrollmentInitialDataProvider.get(), loyaltySettingsProvider.get());
  }

  public static PostReceiptNavigation_Factory create(Provider<LoyaltyEnrollmentInitialData> loyaltyEnrollmentInitialDataProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new PostReceiptNavigation_Factory(loyaltyEnrollmentInitialDataProvider, loyaltySettingsProvider);
  }

  /**
   * Lets callers that already hold both values build a navigation without providers. The arguments
   * keep the constructor's order.
   */
  public static PostReceiptNavigation newInstance(LoyaltyEnrollmentInitialData loyaltyEnrollmentInitialData,
      LoyaltySettings loyaltySettings) {
    return new PostReceiptNavigation(loyaltyEnrollmentInitialData, loyaltySettings);
  }
}
