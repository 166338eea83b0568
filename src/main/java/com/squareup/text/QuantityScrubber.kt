package com.squareup.text

/**
 * Keeps a field to a whole quantity: digits only, no leading zeros, nothing below [minValue] but
 * an empty field, and nothing above [maxValue] (a larger entry becomes [maxValue]).
 */
class QuantityScrubber(private val minValue: Long) : Scrubber {
  var maxValue: Long = Long.MAX_VALUE

  override fun scrub(proposed: String): String {
    val digits = proposed.filter { it in '0'..'9' }.trimStart('0')
    if (digits.isEmpty()) return if (minValue <= 0 && proposed.contains('0')) "0" else ""
    val quantity = digits.toBigInteger()
    return when {
      quantity > maxValue.toBigInteger() -> maxValue.toString()
      quantity < minValue.toBigInteger() -> minValue.toString()
      else -> digits
    }
  }
}
