package com.squareup.util

import java.math.BigDecimal

/** Comparisons of BigDecimal by value, where 1.0 and 1.00 are the same number. */
object BigDecimals {
  /** The scale that quantities are rounded to by default. */
  const val DEFAULT_ROUNDING_SCALE = 5

  /** True for null and for any zero, whatever its scale. */
  @JvmStatic fun isZero(value: BigDecimal?): Boolean = value == null || value.signum() == 0

  @JvmStatic fun isIntegral(value: BigDecimal): Boolean =
    value.signum() == 0 || value.stripTrailingZeros().scale() <= 0

  @JvmStatic fun greaterThan(a: BigDecimal, b: BigDecimal): Boolean = a > b

  @JvmStatic fun greaterThan(a: BigDecimal, b: Long): Boolean = a > BigDecimal.valueOf(b)

  @JvmStatic fun greaterThanOrEqualTo(a: BigDecimal, b: BigDecimal): Boolean = a >= b

  @JvmStatic fun greaterThanOrEqualTo(a: BigDecimal, b: Long): Boolean = a >= BigDecimal.valueOf(b)

  @JvmStatic fun lessThan(a: BigDecimal, b: BigDecimal): Boolean = a < b

  /**
   * The digits after the decimal point, without trailing zeros: 1.250 gives "25", 3 and 3.00 give
   * "".
   */
  @JvmStatic fun decimalPart(value: BigDecimal): String {
    val plain = value.stripTrailingZeros().toPlainString()
    val point = plain.indexOf('.')
    return if (point < 0) "" else plain.substring(point + 1)
  }
}
