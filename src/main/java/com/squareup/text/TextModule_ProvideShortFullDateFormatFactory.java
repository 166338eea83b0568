/*
 * Supplies a threeten DateTimeFormatter for a short full date through Dagger's Factory interface,
 * by resolving a Locale and passing it to TextModule.provideShortFullDateFormat. The stored
 * provider is read only when get() is called.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class TextModule_ProvideShortFullDateFormatFactory
    implements Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortFullDateFormatFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateTimeFormatter get() {
    // The locale is resolved on every call and not cached, so each get() uses the locale current
    // at that moment.
    return provideShortFullDateFormat(localeProvider.get());
  }

  public static TextModule_ProvideShortFullDateFormatFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortFullDateFormatFactory(localeProvider);
  }

  public static DateTimeFormatter provideShortFullDateFormat(Locale locale) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortFullDateFormat(locale));
  }
}
