package com.squareup.text

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * A formatter for [Number], including integers, longs, floats and doubles. The output string
 * will respect the system format (comma used as a decimal separator, etc).
 *
 * @param maxFractionalDigits maximum number of decimal places for non-whole units. If default is
 * used and number has no decimal portion, then [maxFractionalDigits] will be 0 -- i.e. displayed
 * with no decimal. If number has decimal portion, then the default value of 3 will be used.
 * */
public class NumberFormatter @Inject constructor(
  private val localeProvider: Provider<Locale>,
  private val maxFractionalDigits: Int? = null
) : Formatter<Number> {

  /**
   * NumberFormat is not thread-safe, so each thread keeps its own instance instead of sharing one.
   */
  private val numberFormatCacheThreadLocal = ThreadLocal<NumberFormatCache>()

  override fun format(number: Number?): CharSequence {
    // A null number formats to an empty string.
    number ?: return ""
    val locale = localeProvider.get()
    val numberFormatCache = numberFormatCacheThreadLocal.get()
    // The locale is fetched on every call, so a locale change makes this thread build a new
    // format.
    val numberFormat = if (numberFormatCache == null || locale != numberFormatCache.locale) {
      val numberFormat = NumberFormat.getNumberInstance(locale)
      // When maxFractionalDigits is null, the locale instance's own fraction-digit limit stays in
      // effect.
      maxFractionalDigits?.let { numberFormat.maximumFractionDigits = it }
      // Cache the format per thread, rebuilding it only when the locale changes.
      val newFormatCache = NumberFormatCache(locale, numberFormat)
      numberFormatCacheThreadLocal.set(newFormatCache)
      numberFormat
    } else {
      numberFormatCache.numberFormat
    }
    return numberFormat.format(number)
  }

  private class NumberFormatCache(val locale: Locale, val numberFormat: NumberFormat)
}
