/*
 * Supplies the whole-number Formatter<Percentage> through Dagger's Factory interface by passing a
 * Locale provider to TextModule.provideWholeNumberPercentageFormatter. The provider is stored at
 * construction and handed on without being read.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideWholeNumberPercentageFormatterFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideWholeNumberPercentageFormatterFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The Provider itself is passed rather than a resolved Locale, so this method performs no
    // locale lookup of its own.
    return provideWholeNumberPercentageFormatter(localeProvider);
  }

  public static TextModule_ProvideWholeNumberPercentageFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideWholeNumberPercentageFormatterFactory(localeProvider);
  }

  public static Formatter<Percentage> provideWholeNumberPercentageFormatter(
      Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideWholeNumberPercentageFormatter(localeProvider));
  }
}
