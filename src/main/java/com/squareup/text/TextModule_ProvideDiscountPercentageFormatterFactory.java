/*
 * Supplies the discount Formatter<Percentage> through Dagger's Factory interface by passing a
 * Locale provider to TextModule.provideDiscountPercentageFormatter. The provider is stored at
 * construction and handed on without being read.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideDiscountPercentageFormatterFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideDiscountPercentageFormatterFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // No locale is looked up here; the Provider itself is passed, so when the locale gets resolved
    // is up to what TextModule does with it.
    return provideDiscountPercentageFormatter(localeProvider);
  }

  public static TextModule_ProvideDiscountPercentageFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideDiscountPercentageFormatterFactory(localeProvider);
  }

  public static Formatter<Percentage> provideDiscountPercentageFormatter(
      Provider<Locale> localeProvider) {
    // A null result from the module method makes this throw NullPointerException rather than
    // return null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideDiscountPercentageFormatter(localeProvider));
  }
}
