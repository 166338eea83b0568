package com.squareup.money

import com.squareup.util.Percentage
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** Writes tax rates as numbers of percent, with the fraction digits tax rates have: "8.875". */
object TaxRateStrings {
  /** Tax rates are set to at most this many decimal places of percent. */
  private const val MAX_FRACTION_DIGITS = 3

  /** The number of percent of [percentage] in [locale], without the percent sign. */
  @JvmStatic @JvmOverloads
  fun format(percentage: Percentage, locale: Locale = Locale.getDefault()): String {
    val format = NumberFormat.getNumberInstance(locale)
    format.minimumFractionDigits = 0
    format.maximumFractionDigits = MAX_FRACTION_DIGITS
    format.roundingMode = RoundingMode.HALF_EVEN
    return format.format(percentage.bigDecimalRate().movePointRight(2))
  }
}
