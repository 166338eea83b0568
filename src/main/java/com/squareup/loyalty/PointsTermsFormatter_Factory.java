/*
 * Supplies PointsTermsFormatter instances for dependency injection: create builds the factory from
 * three providers, and newInstance calls the constructor directly.
 */
package com.squareup.loyalty;

import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PointsTermsFormatter_Factory
    implements Factory<PointsTermsFormatter> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  public PointsTermsFormatter_Factory(Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Locale> localeProvider, Provider<Res> resProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PointsTermsFormatter get() {
    // Settings and Res are resolved on each get(), but the Locale provider itself is handed over
    // unresolved. When the locale is read is therefore left to PointsTermsFormatter rather than
    // fixed here.
    return newInstance(
        loyaltySettingsProvider.get(), localeProvider, resProvider.get());
  }

  public static PointsTermsFormatter_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider) {
    return new PointsTermsFormatter_Factory(loyaltySettingsProvider, localeProvider,
      resProvider);
  }

  public static PointsTermsFormatter newInstance(LoyaltySettings loyaltySettings,
      Provider<Locale> localeProvider, Res res) {
    return new PointsTermsFormatter(loyaltySettings, localeProvider, res);
  }
}
