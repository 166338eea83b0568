/*
 * Supplies a Formatter<Number> through Dagger's Factory interface by passing a Locale provider and
 * a resolved Res to TextModule.provideCompactNumberFormatter. Both providers are stored at
 * construction and are only read when get() runs.
 */
package com.squareup.text;

import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideCompactNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  public TextModule_ProvideCompactNumberFormatterFactory(
      Provider<Locale> localeProvider, Provider<Res> resProvider) {
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Formatter<Number> get() {
    // The locale goes on as an unresolved Provider, while Res is resolved here with get(), once
    // per call to this method.
    return provideCompactNumberFormatter(localeProvider, resProvider.get());
  }

  public static TextModule_ProvideCompactNumberFormatterFactory create(
      Provider<Locale> localeProvider, Provider<Res> resProvider) {
    return new TextModule_ProvideCompactNumberFormatterFactory(localeProvider, resProvider);
  }

  public static Formatter<Number> provideCompactNumberFormatter(
      Provider<Locale> localeProvider, Res res) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null formatter escapes.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideCompactNumberFormatter(localeProvider, res));
  }
}
