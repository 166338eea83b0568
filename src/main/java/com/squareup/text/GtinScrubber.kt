/*
 * Inserts grouping spaces into a GTIN as it is typed. Input is stripped of all whitespace and cut
 * to 14 characters, then handed to the shared validator. Input with invalid characters goes back
 * unspaced. Otherwise the string's length picks one fixed grouping. Because existing spaces are
 * removed first, scrubbing an already spaced value yields the same grouping again.
 */
package com.squareup.text

import com.squareup.shared.catalog.engines.GtinError
import com.squareup.shared.catalog.engines.GtinValidator
import com.squareup.util.replaceAll
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Incrementally adds spaces to a GTIN as the user is typing.
 */
public class GtinScrubber @Inject constructor() : Scrubber {

  override fun scrub(gtin: String?): String {
    // Null, empty or all-whitespace input yields an empty string.
    if (gtin.isNullOrBlank()) {
      return EMPTY_STRING
    }

    // strip applied whitespace
    val strippedGtin = gtin.replaceAll(WHITE_SPACE, EMPTY_STRING)

    // ensure max length of 14
    val trimmedGtin =
      if (strippedGtin.length > MAX_LENGTH) strippedGtin.substring(0, MAX_LENGTH)
      else strippedGtin

    val validGtin = GtinValidator.isValidGtin(trimmedGtin)
    // Only an invalid-character error stops spacing; a null error or any other error type still
    // gets grouped.
    if (validGtin.error?.errorType == GtinError.ErrorType.INVALID_CHARACTER) {
      return trimmedGtin
    }

    // Any other length, such as 9 to 11 digits, is returned unspaced.
    return when (trimmedGtin.length) {
      8 -> scrub8(trimmedGtin)
      12 -> scrub12(trimmedGtin)
      13 -> scrub13(trimmedGtin)
      14 -> scrub14(trimmedGtin)
      else -> trimmedGtin
    }
  }

  private fun scrub8(gtin: String): String {
    var scrubbedGtin = gtin
    val gtinLength = scrubbedGtin.length
    val firstHalf = gtinLength / 2

    // With firstHalf 4, "12345678" becomes "1234 5678".
    scrubbedGtin = "${scrubbedGtin.substring(0, firstHalf)}$SPACE${scrubbedGtin.substring(
        firstHalf)}"

    return scrubbedGtin
  }

  private fun scrub12(gtin: String): String {
    var scrubbedGtin = gtin
    val gtinLength = scrubbedGtin.length
    val firstHalf = gtinLength / 2
    // With firstHalf 6 and lastHalf 11, "123456789012" becomes "1 23456 78901 2".
    val lastHalf = gtinLength - 1

    // A space after the first digit and before the last digit, with the digits between split in half
    scrubbedGtin =
      "${scrubbedGtin[0]}$SPACE${scrubbedGtin.substring(1,
          firstHalf)}$SPACE${scrubbedGtin.substring(firstHalf, lastHalf)}$SPACE${scrubbedGtin[lastHalf]}"

    return scrubbedGtin
  }

  private fun scrub13(gtin: String): String {
    var scrubbedGtin = gtin
    val gtinLength = scrubbedGtin.length
    // (13 + 1) / 2 is 7, so "1234567890123" becomes "1 234567 890123".
    val firstHalf = (gtinLength + 1) / 2

    scrubbedGtin = "${scrubbedGtin[0]}$SPACE${scrubbedGtin.substring(
        1, firstHalf)}$SPACE${scrubbedGtin.substring(firstHalf)}"

    return scrubbedGtin
  }

  private fun scrub14(gtin: String): String {
    var scrubbedGtin = gtin
    val gtinLength = scrubbedGtin.length
    // (14 - 1 + 3) / 2 is 8, so "12345678901234" becomes "1 23 45678 90123 4".
    val secondHalf = (gtinLength - 1 + 3) / 2

    // A space after the 1st, 3rd, 8th and 13th digits
    scrubbedGtin =
      "${scrubbedGtin[0]}$SPACE${scrubbedGtin.substring(1, 3)}$SPACE${scrubbedGtin.substring(3,
          secondHalf)}$SPACE${scrubbedGtin.substring(secondHalf, gtinLength - 1)}$SPACE${scrubbedGtin[gtinLength - 1]}"

    return scrubbedGtin
  }

  public companion object {
    private const val MAX_LENGTH = 14
    private const val SPACE = " "
    private const val EMPTY_STRING = ""
    private val WHITE_SPACE = Pattern.compile("\\s+")
  }
}
