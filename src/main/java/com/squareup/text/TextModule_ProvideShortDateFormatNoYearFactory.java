/*
 * Supplies a short DateFormat without the year through Dagger's Factory interface, by obtaining a
 * DateFormatLocaleCache and passing it to TextModule.provideShortDateFormatNoYear. The cache comes
 * from the provider given at construction, which
 * TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory can serve.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatNoYearFactory implements Factory<DateFormat> {
  private final Provider<DateFormatLocaleCache> cacheProvider;

  public TextModule_ProvideShortDateFormatNoYearFactory(
      Provider<DateFormatLocaleCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DateFormat get() {
    // The cache provider is queried on every call; whether the same cache instance comes back
    // depends on how that provider is bound.
    return provideShortDateFormatNoYear(cacheProvider.get());
  }

  public static TextModule_ProvideShortDateFormatNoYearFactory create(
      Provider<DateFormatLocaleCache> cacheProvider) {
    return new TextModule_ProvideShortDateFormatNoYearFactory(cacheProvider);
  }

  public static DateFormat provideShortDateFormatNoYear(DateFormatLocaleCache cache) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortDateFormatNoYear(cache));
  }
}
