package com.squareup.text

import com.squareup.util.Percentage
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Provider

/**
 * Formats a [Percentage] in the locale's percent style: "15%", "12.5 %" in French, "%15" in
 * Turkish. Null formats to "".
 *
 * @param minimumFractionDigits the fraction digits always shown; null keeps the locale's default
 * @param maximumFractionDigits the fraction digits at most shown, rounding half up; null keeps the
 * locale's default
 */
class PercentageFormatter(
  private val localeProvider: Provider<Locale>,
  private val minimumFractionDigits: Int?,
  private val maximumFractionDigits: Int?
) : Formatter<Percentage> {

  /** Shows up to two fraction digits, and none for whole percentages: "15%", "12.25%". */
  constructor(localeProvider: Provider<Locale>) : this(localeProvider, 0, 2)

  /** Shows exactly [fractionDigits] fraction digits. */
  constructor(localeProvider: Provider<Locale>, fractionDigits: Int) :
      this(localeProvider, fractionDigits, fractionDigits)

  override fun format(value: Percentage?): CharSequence {
    if (value == null) return ""
    val format = NumberFormat.getPercentInstance(localeProvider.get())
    // The maximum goes first, so that a minimum above the locale's maximum is not cut back.
    maximumFractionDigits?.let { format.maximumFractionDigits = it }
    minimumFractionDigits?.let { format.minimumFractionDigits = it }
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(value.bigDecimalRate())
  }
}
