package com.squareup.text

import java.text.DateFormat
import java.util.Locale
import javax.inject.Provider

/**
 * Caches a date format and corresponding locale per thread. Whenever the locale changes, the format
 * is re-instantiated with the new locale.
 *
 * The builder passed to the constructor is only invoked when the provided locale differs from the
 * one cached for the current thread.
 */
class DateFormatLocaleCache(
  private val localeProvider: Provider<Locale>,
  private val dateFormatBuilder: (Locale) -> DateFormat
) {

  /**
   * Kept per thread because a DateFormat instance is not synchronized.
   */
  private val dateFormatHolder = ThreadLocal<DateFormat>()
  private val localeHolder = ThreadLocal<Locale>()

  fun getThreadLocalDateFormat(): DateFormat {
    val cachedLocale = localeHolder.get()
    val locale = localeProvider.get()

    // The format is rebuilt on a thread's first call and whenever the provided locale no longer
    // equals the cached one.
    return if (cachedLocale != null && cachedLocale == locale) {
      // Both holders are set together on this thread, so a cached locale implies a cached format.
      dateFormatHolder.get()!!
    } else {
      localeHolder.set(locale)
      dateFormatBuilder(locale).also(dateFormatHolder::set)
    }
  }
}
