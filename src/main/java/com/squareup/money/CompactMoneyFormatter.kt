package com.squareup.money

import com.squareup.currency_db.Currencies.getFractionDigits
import com.squareup.currency_db.NumberFormats
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.CompactFormatter
import com.squareup.util.BigDecimals
import com.squareup.util.Res

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

import javax.inject.Provider

/**
 * Compact formatter for Money values using the currency's presentation defaults.
 *
 * Can produce output like "¥ 1M" for large money amounts.
 *
 * Note: the DecimalFormat is cached per thread for the current currency and locale rather
 * than recreated every time.
 */
class CompactMoneyFormatter @JvmOverloads constructor(
  res: Res,
  private val localeProvider: Provider<Locale>,
  private val mode: Mode = Mode.DEFAULT
) : CompactFormatter<Money>(res) {

  enum class Mode {
    DEFAULT, SHORTER;

    /**
     * With at most two fraction digits, DEFAULT keeps trailing zeros, as in "1.20M", while SHORTER
     * drops them, giving "1.2M".
     */
    fun getMinimumFractionDigitsWhenTruncated(): Int {
      return when (this) {
        DEFAULT -> 2
        SHORTER -> 0
      }
    }
  }

  /**
   * Cache of DecimalFormat objects, tied to the relevant currency and locale
   * (since a change in either would require a new DecimalFormat instance).
   */
  private val decimalFormatCacheThreadLocal: ThreadLocal<DecimalFormatCache> = ThreadLocal()

  override fun format(money: Money?): CharSequence {
    if (money == null) {
      return ""
    }

    // Get a DecimalFormat for the currency code & locale of the input money.  We will recreate the
    // ThreadLocal value only if the inputs have changed.
    val nextCurrencyCode = money.currency_code
    var decimalFormatCache = decimalFormatCacheThreadLocal.get()
    val nextLocale = localeProvider.get()
    // Each thread holds one entry, so alternating currencies or locales rebuilds the format on
    // every switch.
    if (decimalFormatCache == null ||
        nextCurrencyCode != decimalFormatCache.currencyCode ||
        nextLocale != decimalFormatCache.locale
    ) {
      decimalFormatCache =
        DecimalFormatCache(
            currencyCode = nextCurrencyCode,
            locale = nextLocale,
            decimalFormat = NumberFormats.getCurrencyFormat(nextLocale, nextCurrencyCode)
        )
      decimalFormatCacheThreadLocal.set(decimalFormatCache)
    }
    // The fraction digits and rounding mode are set on every call because the cached instance
    // keeps whatever the previous call left.
    val decimalFormat = decimalFormatCache.decimalFormat

    // Now set the minimum/maximum fraction digits on the DecimalFormat before formatting
    if (needsTruncation(money)) {
      // Money that needs truncation shows the mode's minimum number of fraction digits when
      // formatting.
      decimalFormat.minimumFractionDigits = mode.getMinimumFractionDigitsWhenTruncated()

      // Also show a maximum of 2 fraction digits since anything over 2 fraction digits would get
      // truncated.
      decimalFormat.maximumFractionDigits = DEFAULT_COMPACT_FRACTIONAL_DIGITS

      // Ensure we didn't specify a rounding mode that changes the value even if we use the
      // maximum number of decimal places (e.g., "1.299" would be "1.30" if HALF_UP was the
      // rounding mode; we want "1.299" to be "1.29" when formatted like this).
      decimalFormat.roundingMode = RoundingMode.DOWN
    } else if (mode == Mode.SHORTER && BigDecimals.isIntegral(getAsBigDecimal(money))) {
      decimalFormat.minimumFractionDigits = 0
      decimalFormat.maximumFractionDigits = 0
      // Integral amounts print with no fraction digits; UNNECESSARY makes DecimalFormat throw
      // ArithmeticException if the value would need rounding.
      decimalFormat.roundingMode = RoundingMode.UNNECESSARY
    } else {
      // Money that can be formatted by the default formatter should be formatted with
      // the default minimum and maximum number of digits for the currency.
      val fractionDigits = getFractionDigits(nextCurrencyCode)
      decimalFormat.minimumFractionDigits = fractionDigits
      decimalFormat.maximumFractionDigits = fractionDigits

      // But if we use the maximum number of decimal places for the currency, we want
      // to guarantee no rounding occurs (we are not going to truncate and don't want
      // 10.999 to be 11).
      decimalFormat.roundingMode = RoundingMode.DOWN
    }

    // Truncate the fractional part of this money amount to the provided number of decimal places.
    val truncatedValueAndScale = truncatedValueAndScale(money, DEFAULT_COMPACT_FRACTIONAL_DIGITS)
    // The first element is the value to print, and the second is the scale that picks the
    // abbreviation suffix.
    val truncatedValue = truncatedValueAndScale.first
    val scale = truncatedValueAndScale.second

    // Format the truncated amount with the specialized DecimalFormat, and abbreviate the output
    // for the scale.
    val formattedString = decimalFormatCache.decimalFormat.format(truncatedValue)
    return abbreviate(formattedString, scale)
  }

  companion object {
    /**
     * Truncation keeps at most this many fraction digits.
     */
    private const val DEFAULT_COMPACT_FRACTIONAL_DIGITS = 2
  }

  /**
   * Cache of DecimalFormat objects, tied to the relevant currency and locale
   * (since a change in either would require a new DecimalFormat instance).
   */
  private class DecimalFormatCache constructor(
    val currencyCode: CurrencyCode,
    val locale: Locale,
    val decimalFormat: DecimalFormat
  )

  /**
   * Scale and integrality checks use the amount in whole currency units.
   */
  override fun getAsBigDecimal(value: Money): BigDecimal = MoneyMath.asDecimalWholeUnits(value)

  /**
   * For currencies without a fractional part, returns ONE if the magnitude is below one million,
   * and falls back to the default scale-finding behavior otherwise.
   */
  override fun formatterScale(value: Money): CompactFormatter.FormatterScale {
    // Currencies with no fraction digits by default, such as JPY.
    if (getFractionDigits(value.currency_code) <= 0) {
      val magnitude = getAsBigDecimal(value).abs()
      val oneMillion = 1_000_000L

      // Force compact money for denominations with no fractional part (like JPY) if the value is
      // less than one million.
      if (!BigDecimals.greaterThanOrEqualTo(magnitude, oneMillion)) {
        // For example, 999,999 JPY stays unabbreviated, while 1,000,000 goes to the default scale
        // lookup.
        return CompactFormatter.FormatterScale.ONE
      }
    }

    return super.formatterScale(value)
  }
}
