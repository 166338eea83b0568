package com.squareup.text

import com.squareup.util.Res
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Provider

/**
 * [Formatter] for [Number] subclasses (e.g., [BigDecimal]) that converts values into a compact
 * form, dividing large values by a scale and abbreviating them with a localized suffix.
 */
public class CompactNumberFormatter(
  res: Res,
  private val localeProvider: @JvmSuppressWildcards Provider<Locale>
) : CompactFormatter<Number>(res) {

  /**
   * Formats a number into a compact form.
   *
   * @param number number to be formatted.
   */
  override fun format(number: Number?): CharSequence {
    // A null number formats as an empty string.
    if (number == null) return ""

    // The formatter is built per call, so the provider's current locale always applies.
    val numberFormat = NumberFormat.getNumberInstance(localeProvider.get())
    val value = getAsBigDecimal(number)

    // Untruncated values keep the locale's default fraction digits.
    if (needsTruncation(value)) {
      // Truncated values always show a fixed number of fraction digits, rounded down.
      numberFormat.minimumFractionDigits = DEFAULT_COMPACT_FRACTIONAL_DIGITS
      numberFormat.maximumFractionDigits = DEFAULT_COMPACT_FRACTIONAL_DIGITS
      numberFormat.roundingMode = RoundingMode.DOWN
    }

    // The division and NumberFormat both round DOWN to the same digit count, so formatting never
    // rounds the truncated value up.
    val (truncatedValue, formatterScale) = truncatedValueAndScale(value, DEFAULT_COMPACT_FRACTIONAL_DIGITS)

    return abbreviate(
        formattedString = numberFormat.format(truncatedValue),
        scale = formatterScale
    )
  }

  override fun getAsBigDecimal(value: Number): BigDecimal {
    // Going through toString means a Double 0.1 becomes 0.1 rather than its full binary expansion.
    return BigDecimal(value.toString())
  }

  companion object {
    private const val DEFAULT_COMPACT_FRACTIONAL_DIGITS = 2
  }
}
