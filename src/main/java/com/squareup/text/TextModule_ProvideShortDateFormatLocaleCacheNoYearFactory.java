/*
 * Supplies a DateFormatLocaleCache through Dagger's Factory interface by passing a Locale provider
 * to TextModule.provideShortDateFormatLocaleCacheNoYear. The cache it yields is the input that
 * TextModule_ProvideShortDateFormatNoYearFactory reads through its own cache provider, so the
 * no-year short DateFormat depends on this factory.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory
    implements Factory<DateFormatLocaleCache> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormatLocaleCache get() {
    // The Provider is passed unresolved, so no locale is read here; the cache receives the
    // provider itself.
    return provideShortDateFormatLocaleCacheNoYear(localeProvider);
  }

  public static TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory(localeProvider);
  }

  public static DateFormatLocaleCache provideShortDateFormatLocaleCacheNoYear(
      Provider<Locale> localeProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideShortDateFormatLocaleCacheNoYear(localeProvider));
  }
}
