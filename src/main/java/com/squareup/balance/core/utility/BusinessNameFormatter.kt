package com.squareup.balance.core.utility

object BusinessNameFormatter {
  /**
   * Truncates the business name to at most 26 characters.
   */
  fun formatBusinessName(businessName: String): FormatResult {
    // A name of exactly 26 characters stays Unchanged. A 30-character name keeps only characters 0
    // through 25.
    return if (businessName.length > 26) {
      val truncatedName = businessName.substring(0, 26)
      FormatResult.Truncated(truncatedName)
    } else {
      FormatResult.Unchanged(businessName)
    }
  }

  /**
   * Both cases expose text, the string to display.
   */
  sealed class FormatResult {
    abstract val text: String

    /**
     * The name was short enough and is returned as-is.
     */
    data class Unchanged(override val text: String) : FormatResult()

    /**
     * The name was cut to its first 26 characters.
     */
    data class Truncated(override val text: String) : FormatResult()
  }
}
