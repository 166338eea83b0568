package com.squareup.util.math

import com.squareup.util.BigDecimals
import com.squareup.util.Percentage

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Returns the rate of change from this number to [newValue], e.g. 0.05 means 5%,
 * rounded down to four decimal places, or null if this number is zero.
 */
fun Number.rateOfChange(newValue: Number): Double? {
  val startValue = BigDecimal(toString())
  val update = BigDecimal(newValue.toString())
  return if (BigDecimals.isZero(startValue)) {
    null
  } else {
    val difference = update.subtract(startValue)
    // Dividing by the absolute start keeps growth positive from a negative base: -4 to -2 gives
    // 0.5. DOWN truncates 0.12345 to 0.1234.
    difference.divide(startValue.abs(), 4, RoundingMode.DOWN)
        .toDouble()
  }
}

fun Number.percentageChange(newValue: Number): Percentage? {
  return rateOfChange(newValue)?.let { Percentage.fromRate(it.toDouble()) }
}
