/*
 * Supplies a medium DateFormat without the year through Dagger's Factory interface, by resolving a
 * Locale and passing it to TextModule.provideMediumDateFormatNoYear. The stored provider is read
 * only when get() is called.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateFormatNoYearFactory implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideMediumDateFormatNoYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The locale is resolved on every call and not cached, so each get() uses the locale current
    // at that moment.
    return provideMediumDateFormatNoYear(localeProvider.get());
  }

  public static TextModule_ProvideMediumDateFormatNoYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideMediumDateFormatNoYearFactory(localeProvider);
  }

  public static DateFormat provideMediumDateFormatNoYear(Locale locale) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideMediumDateFormatNoYear(locale));
  }
}
