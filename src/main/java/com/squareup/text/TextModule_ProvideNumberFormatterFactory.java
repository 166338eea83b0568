/*
 * Supplies a Formatter<Number> through Dagger's Factory interface by passing a Locale provider to
 * TextModule.provideNumberFormatter. The provider is stored at construction and handed on without
 * being read.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideNumberFormatterFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Number> get() {
    // The Provider is passed unresolved, so no locale is looked up here and the timing of that
    // lookup rests with TextModule.
    return provideNumberFormatter(localeProvider);
  }

  public static TextModule_ProvideNumberFormatterFactory create(Provider<Locale> localeProvider) {
    return new TextModule_ProvideNumberFormatterFactory(localeProvider);
  }

  public static Formatter<Number> provideNumberFormatter(Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(TextModule.provideNumberFormatter(localeProvider));
  }
}
