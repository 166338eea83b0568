package com.squareup.quantity

import com.squareup.currency_db.NumberFormats
import com.squareup.text.Formatter
import com.squareup.util.BigDecimals
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Provider
import kotlin.math.min

/**
 * A [Formatter] for [BigDecimal] instances.
 *
 * Formats the number and returns it as a string.
 *
 * [Format.SCALE] applies the value's precision as the minimum number of digits presented if the
 * value's precision is less than [roundingScale].
 *
 * For example:
 * ```
 * format(0)  // 0
 * format(0.12)  // 0.12
 * format(0.21545)  // 0.215
 * ```
 *
 * [Format.ROUNDING_SCALE] always presents [roundingScale] fractional digits.
 *
 * For example:
 * ```
 * format(0)  // 0.000
 * format(0.12)  // 0.120
 * format(0.21545)  // 0.215
 * ```
 *
 * The fractional digits are rounded according to [roundingMode], defaulting to [DEFAULT_QUANTITY_ROUNDING_MODE].
 *
 * The number is formatted according to the [localeProvider]'s default locale. It will correctly
 * use (or omit if not required) a delimiter between groups of integers (e.g. a comma or period).
 *
 * For example:
 * ```
 * format(100)  // 100
 * format(1000)  // 1,000
 * format(1000000)  // 1,000,000
 * ```
 */
class BigDecimalFormatter @JvmOverloads constructor(
        private val localeProvider: Provider<Locale>,
        var format: Format = Format.SCALE,
        var roundingScale: Int = BigDecimals.DEFAULT_ROUNDING_SCALE,
        var roundingMode: RoundingMode = DEFAULT_QUANTITY_ROUNDING_MODE
) : Formatter<BigDecimal> {

    enum class Format {
        /**
         * Using the scale of the [BigDecimal] being formatted, applies minimum fractional
         * padding up to [roundingScale].
         * i.e. A value of 12.000 with a rounding scale of 3 would be formatted as 12.000
         * An value of 12.1234 with a rounding scale of 3 would be formatted as 12.123
         */
        SCALE,

        /**
         * Always presents [roundingScale] fractional digits. i.e. for a standard rounding scale
         * of 3, 6 would be formatted as 6.000.
         */
        ROUNDING_SCALE
    }

    private var locale: Locale = localeProvider.get()
    /**
     * The locale is captured once here and compared with the provider on later calls to decide
     * whether to rebuild.
     */
    private var decimalFormat: DecimalFormat = decimalFormat(locale)

    /**
     * This starts equal to roundingScale, so ROUNDING_SCALE pads to the full rounding scale unless
     * lowered.
     */
    private var maxPaddedFractionDigits: Int = roundingScale

    init {
        decimalFormat.isGroupingUsed = true
    }

    override fun format(value: BigDecimal?): String = value?.let {
        // Refresh before setting fraction digits, so the digits land on the instance that actually
        // formats.
        decimalFormat = recreateDecimalFormatIfStale()
        setFractionDigitsFor(decimalFormat, value, format)
        decimalFormat.roundingMode = roundingMode
        decimalFormat.format(it)
    } ?: ""

    /**
     * @param count Number of fractional digits that may be padded with zeroes by [format] if a
     * [BigDecimal]'s scale is less than [count]. Note, a number whose [BigDecimal.scale] exceeds
     * it will be displayed with its full precision up to [roundingScale].
     */
    fun setMaxPaddedFractionDigits(count: Int) {
        // This throws IllegalArgumentException, which keeps padding from ever exceeding the
        // maximum fraction digits.
        require(!(count > roundingScale)) { "maxPaddedFractionDigits must not exceed roundingScale" }
        this.maxPaddedFractionDigits = count
    }

    val decimalSeparator: Char
        get() {
            decimalFormat = recreateDecimalFormatIfStale()
            return decimalFormat.decimalFormatSymbols.decimalSeparator
        }

    var isGroupingEnabled: Boolean
        get() = decimalFormat.isGroupingUsed
        set(enabled) {
            decimalFormat.isGroupingUsed = enabled
        }

    private fun recreateDecimalFormatIfStale(): DecimalFormat {
        // The provider is read on every call, so a locale change takes effect without a new
        // formatter. Grouping and fraction digits carry over to the rebuilt instance.
        val locale = localeProvider.get()
        if (this.locale != locale) {
            this.locale = locale
            val oldFormat: DecimalFormat = decimalFormat
            decimalFormat = decimalFormat(locale)
            copyConfigurableProperties(oldFormat, decimalFormat)
        }
        return decimalFormat
    }

    private fun decimalFormat(locale: Locale): DecimalFormat {
        // The cast throws ClassCastException if the locale's number format is not a DecimalFormat.
        val format = NumberFormats.getInstance(locale) as DecimalFormat
        // roundingMode is applied when an instance is built, and again on each format call.
        format.roundingMode = roundingMode
        return format
    }

    private fun copyConfigurableProperties(from: DecimalFormat, to: DecimalFormat) {
        to.minimumFractionDigits = from.minimumFractionDigits
        to.maximumFractionDigits = from.maximumFractionDigits
        to.isGroupingUsed = from.isGroupingUsed
    }

    private fun setFractionDigitsFor(
            decimalFormat: DecimalFormat,
            value: BigDecimal,
            format: Format
    ) {
        // We also need to explicitly set the amount of fraction digits to send.
        // Otherwise, DecimalFormat only shows the min amount of fraction digits
        // necessary to maintain the precision of the original number.
        // For example, format(0) -> "0.000", format(0.12) -> "0.120", format(0.21545) -> "0.215", etc.
        when (format) {
            // For example, with maxPaddedFractionDigits 3, 12.1 (scale 1) shows "12.1", and
            // 12.1234 (scale 4) gets min 3 and max roundingScale 3, giving "12.123". A negative
            // scale such as 1E+3 gives a negative minimum, which DecimalFormat treats as zero.
            Format.SCALE -> decimalFormat.minimumFractionDigits = min(
                    value.scale(), maxPaddedFractionDigits
            )
            Format.ROUNDING_SCALE -> decimalFormat.minimumFractionDigits = maxPaddedFractionDigits
        }
        decimalFormat.maximumFractionDigits = roundingScale
    }
}
