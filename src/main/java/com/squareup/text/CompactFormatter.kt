package com.squareup.text

import com.squareup.sdk.reader.api.R
import com.squareup.text.CompactFormatter.FormatterScale.FormatterScaleMyriad
import com.squareup.text.CompactFormatter.FormatterScale.FormatterScaleThousands
import com.squareup.text.CompactFormatter.FormatterScale.ONE
import com.squareup.util.Res
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Base functionality for formatting large values in a compact, abbreviated form.
 */
abstract class CompactFormatter<T : Any>(
  private val res: Res
) : Formatter<T> {

  /**
   * Returns a BigDecimal that represents the input.
   */
  protected abstract fun getAsBigDecimal(value: T): BigDecimal

  /**
   * Picked from the power_of_ten_for_compact_numbers integer resource: 3 groups by thousands, 4 by
   * myriads.
   */
  private sealed class GroupingSize {
    object THOUSANDS : GroupingSize()
    object MYRIADS : GroupingSize()
  }

  /**
   * The amount a value would be divided for display, along with the accompanying suffix.  We
   * specifically don't include the locale-specific separator or order (e.g., "1K" vs "K1").
   */
  sealed class FormatterScale(open val magnitude: BigDecimal) {
    /**
     * No magnitude adjustment is necessary.
     */
    object ONE : FormatterScale(BigDecimal.ONE)

    /**
     * Scales grouped by powers of ten thousand.
     */
    sealed class FormatterScaleMyriad(override val magnitude: BigDecimal) : FormatterScale(magnitude) {
      object MYRIAD : FormatterScaleMyriad(BigDecimal.valueOf(10000L))
      /**
       * MYLLION is 10^8 and MYRIAD_MYLLION is 10^12, each built from the one before, so
       * declaration order matters.
       */
      object MYLLION : FormatterScaleMyriad(MYRIAD.magnitude.multiply(MYRIAD.magnitude))
      object MYRIAD_MYLLION : FormatterScaleMyriad(MYLLION.magnitude.multiply(MYRIAD.magnitude))
    }

    /**
     * Scales grouped by powers of one thousand.
     */
    sealed class FormatterScaleThousands(override val magnitude: BigDecimal) : FormatterScale(magnitude) {
      object THOUSAND : FormatterScaleThousands(BigDecimal.valueOf(1000L))
      /**
       * MILLION is 10^6 and BILLION is 10^9.
       */
      object MILLION : FormatterScaleThousands(THOUSAND.magnitude.multiply(THOUSAND.magnitude))
      object BILLION : FormatterScaleThousands(MILLION.magnitude.multiply(THOUSAND.magnitude))
    }

    /**
     * This is exhaustive over the sealed objects, so a new scale needs its own phrase branch here.
     */
    val formatPhraseId: Int
      get() = when (this) {
        ONE -> R.string.compact_number_unformatted
        FormatterScaleThousands.THOUSAND -> R.string.compact_number_format_thousand
        FormatterScaleThousands.MILLION -> R.string.compact_number_format_million
        FormatterScaleThousands.BILLION -> R.string.compact_number_format_billion
        FormatterScaleMyriad.MYRIAD -> R.string.compact_number_format_myriad
        FormatterScaleMyriad.MYLLION -> R.string.compact_number_format_myllion
        FormatterScaleMyriad.MYRIAD_MYLLION -> R.string.compact_number_format_myriad_myllion
      }
  }

  /**
   * A scale of [FormatterScale.ONE] means the value is small enough to be shown as is.
   */
  protected fun needsTruncation(value: T) = formatterScale(value) != ONE

  /**
   * The absolute value is compared, so -25000 gets the same scale as 25000. Checks run largest
   * first, so each value takes the biggest scale it reaches.
   */
  protected open fun formatterScale(value: T): FormatterScale {
    val bigValue = getAsBigDecimal(value).abs()
    return when (groupingSize) {
      GroupingSize.THOUSANDS -> when {
        bigValue >= FormatterScaleThousands.BILLION.magnitude -> FormatterScaleThousands.BILLION
        bigValue >= FormatterScaleThousands.MILLION.magnitude -> FormatterScaleThousands.MILLION
        // THOUSAND starts at 10,000, not 1,000, so 1,000 to 9,999 stay untruncated. For example,
        // 9999 is ONE and 10000 is THOUSAND, giving 10.
        bigValue >= UNTRUNCATED_MAXIMUM_VALUE_EXCLUSIVE -> FormatterScaleThousands.THOUSAND
        else -> ONE
      }

      GroupingSize.MYRIADS -> when {
        bigValue >= FormatterScaleMyriad.MYRIAD_MYLLION.magnitude -> FormatterScaleMyriad.MYRIAD_MYLLION
        bigValue >= FormatterScaleMyriad.MYLLION.magnitude -> FormatterScaleMyriad.MYLLION
        bigValue >= FormatterScaleMyriad.MYRIAD.magnitude -> FormatterScaleMyriad.MYRIAD
        else -> ONE
      }
    }
  }

  /**
   * Given a value, calculate what a fully-truncated value is (based on the formatter), that is,
   * after the appropriate magnitude removal.
   */
  protected fun truncatedValueAndScale(value: T, numberOfDecimalPlacesWhenTruncated: Int): Pair<BigDecimal, FormatterScale> {
    val bdValue = getAsBigDecimal(value)
    val formatterScale: FormatterScale = formatterScale(value)
    // Untruncated values come back as they are, so numberOfDecimalPlacesWhenTruncated has no
    // effect on them.
    if (formatterScale == ONE) {
      return Pair(bdValue, ONE)
    }
    // DOWN rounds toward zero, so 1,999,999 at 2 places under MILLION gives 1.99, not 2.00, and
    // -1,999,999 gives -1.99.
    return Pair(
        bdValue.divide(
            formatterScale.magnitude,
            numberOfDecimalPlacesWhenTruncated,
            RoundingMode.DOWN
        ),
        formatterScale
    )
  }

  protected fun abbreviate(
    formattedString: String,
    scale: FormatterScale
  ): CharSequence {
    return res.phrase(scale.formatPhraseId)
        .put("number", formattedString)
        .format()
  }

  /**
   * This is read from resources on every access, so a value other than 3 or 4 throws only when a
   * value is formatted.
   */
  private val groupingSize: GroupingSize
    get() {
      return when (val powerOfTen = res.getInteger(R.integer.power_of_ten_for_compact_numbers)) {
        3 -> GroupingSize.THOUSANDS
        4 -> GroupingSize.MYRIADS
        else -> error("Only supports a grouping size of 3 or 4, was $powerOfTen")
      }
    }

  companion object {

    /**
     * Any number below this number is left untruncated, that is, no matter what the locale, any
     * values below this don't get shortened.
     */
    val UNTRUNCATED_MAXIMUM_VALUE_EXCLUSIVE = BigDecimal(10_000L)

    /**
     * These run on class initialization and fail fast if a constant change misaligns the
     * thresholds. The THOUSAND threshold must equal MYRIAD so both groupings start truncating at
     * the same value.
     */
    init {
      check(FormatterScaleMyriad.MYRIAD.magnitude == UNTRUNCATED_MAXIMUM_VALUE_EXCLUSIVE)
      check(FormatterScaleThousands.MILLION.magnitude > UNTRUNCATED_MAXIMUM_VALUE_EXCLUSIVE)
      check(FormatterScaleThousands.BILLION.magnitude > UNTRUNCATED_MAXIMUM_VALUE_EXCLUSIVE)
    }
  }
}
