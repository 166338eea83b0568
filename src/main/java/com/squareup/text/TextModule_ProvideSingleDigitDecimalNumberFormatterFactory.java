/*
 * Supplies a single-digit-decimal Formatter<Number> through Dagger's Factory interface by passing
 * a Locale provider to TextModule.provideSingleDigitDecimalNumberFormatter. The provider is stored
 * at construction and handed on without being read.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideSingleDigitDecimalNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideSingleDigitDecimalNumberFormatterFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Number> get() {
    // The Provider is passed unresolved, so no locale is looked up here and the timing of that
    // lookup rests with TextModule.
    return provideSingleDigitDecimalNumberFormatter(localeProvider);
  }

  public static TextModule_ProvideSingleDigitDecimalNumberFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideSingleDigitDecimalNumberFormatterFactory(localeProvider);
  }

  public static Formatter<Number> provideSingleDigitDecimalNumberFormatter(
      Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideSingleDigitDecimalNumberFormatter(localeProvider));
  }
}
