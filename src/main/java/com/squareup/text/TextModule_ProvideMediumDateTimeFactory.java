/*
 * Supplies a medium date-and-time DateFormat through Dagger's Factory interface by resolving a
 * Locale and passing it to TextModule.provideMediumDateTime. The stored provider is read only when
 * get() is called.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateTimeFactory implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideMediumDateTimeFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The locale is resolved on every call and not cached, so each get() uses the locale current
    // then.
    return provideMediumDateTime(localeProvider.get());
  }

  public static TextModule_ProvideMediumDateTimeFactory create(Provider<Locale> localeProvider) {
    return new TextModule_ProvideMediumDateTimeFactory(localeProvider);
  }

  public static DateFormat provideMediumDateTime(Locale locale) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideMediumDateTime(locale));
  }
}
