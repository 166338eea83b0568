package com.squareup.util

object Numbers {
  /**
   * The percentage that [percentage] spells ("12.5", "15%"), or [defaultValue] when it is null or
   * not a number.
   */
  @JvmStatic fun parsePercentage(percentage: String?, defaultValue: Percentage?): Percentage? {
    if (percentage.isNullOrBlank()) return defaultValue
    return try {
      Percentage.fromString(percentage)
    } catch (e: NumberFormatException) {
      defaultValue
    }
  }
}
