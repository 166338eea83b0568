/*
 * Supplies a long DateFormat that includes the year through Dagger's Factory interface, by
 * resolving a Locale and passing it to TextModule.provideLongDateFormatWithYear. The stored
 * provider is read only when get() is called.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongDateFormatWithYearFactory implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongDateFormatWithYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The locale is resolved on every call and not cached, so each get() uses whatever locale the
    // provider yields at that moment.
    return provideLongDateFormatWithYear(localeProvider.get());
  }

  public static TextModule_ProvideLongDateFormatWithYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideLongDateFormatWithYearFactory(localeProvider);
  }

  public static DateFormat provideLongDateFormatWithYear(Locale locale) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideLongDateFormatWithYear(locale));
  }
}
