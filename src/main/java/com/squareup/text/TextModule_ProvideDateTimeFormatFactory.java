/*
 * Supplies a threeten DateTimeFormatter through Dagger's Factory interface by resolving a Locale
 * and a Current24HourClockMode and passing both to TextModule.provideDateTimeFormat. The
 * constructor only stores the two providers, and get() does all the work.
 */
package com.squareup.text;

import com.squareup.time.Current24HourClockMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class TextModule_ProvideDateTimeFormatFactory
    implements Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<Current24HourClockMode> current24HourClockModeProvider;

  public TextModule_ProvideDateTimeFormatFactory(Provider<Locale> localeProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider) {
    this.localeProvider = localeProvider;
    this.current24HourClockModeProvider = current24HourClockModeProvider;
  }

  @Override
  public DateTimeFormatter get() {
    // Both providers are read at the moment of this call and nothing is cached, so every get()
    // repeats both lookups and calls TextModule again with the values current then.
    return provideDateTimeFormat(localeProvider.get(), current24HourClockModeProvider.get());
  }

  public static TextModule_ProvideDateTimeFormatFactory create(Provider<Locale> localeProvider,
      Provider<Current24HourClockMode> current24HourClockModeProvider) {
    return new TextModule_ProvideDateTimeFormatFactory(localeProvider, current24HourClockModeProvider);
  }

  public static DateTimeFormatter provideDateTimeFormat(Locale locale,
      Current24HourClockMode current24HourClockMode) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never get null here.
    return Preconditions.checkNotNullFromProvides(TextModule.provideDateTimeFormat(locale, current24HourClockMode));
  }
}
