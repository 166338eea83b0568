/*
 * Supplies the long fractional Formatter<Percentage> through Dagger's Factory interface by passing
 * a Locale provider to TextModule.provideLongFractionalPercentage. The provider is stored at
 * construction and handed on without being read.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongFractionalPercentageFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongFractionalPercentageFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The Provider itself is passed rather than a resolved Locale, so this method performs no
    // locale lookup of its own.
    return provideLongFractionalPercentage(localeProvider);
  }

  public static TextModule_ProvideLongFractionalPercentageFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideLongFractionalPercentageFactory(localeProvider);
  }

  public static Formatter<Percentage> provideLongFractionalPercentage(
      Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideLongFractionalPercentage(localeProvider));
  }
}
