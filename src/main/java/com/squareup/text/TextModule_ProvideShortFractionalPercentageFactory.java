/*
 * Supplies the short fractional Formatter<Percentage> through Dagger's Factory interface by
 * passing a Locale provider to TextModule.provideShortFractionalPercentage. The provider is stored
 * at construction and handed on without being read.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortFractionalPercentageFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortFractionalPercentageFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The Provider itself is passed rather than a resolved Locale, so this method performs no
    // locale lookup of its own.
    return provideShortFractionalPercentage(localeProvider);
  }

  public static TextModule_ProvideShortFractionalPercentageFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortFractionalPercentageFactory(localeProvider);
  }

  public static Formatter<Percentage> provideShortFractionalPercentage(
      Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideShortFractionalPercentage(localeProvider));
  }
}
