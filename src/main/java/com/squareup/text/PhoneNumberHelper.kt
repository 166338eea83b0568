package com.squareup.text

import com.squareup.CountryCode

/**
 * A helper interface for interacting with phone numbers in a structured way.
 *
 * Don't construct [PhoneNumber]s directly; use the [PhoneNumber]
 * factory in this class.
 */
public interface PhoneNumberHelper {
  /**
   * Formats the raw input.
   */
  public fun format(rawText: String?): String?

  /**
   * Formats a partial phone number as the user types.
   */
  public fun formatPartial(rawText: String?): String?

  /**
   * Removes formatting from a phone number, for sending to
   * the backend.
   */
  public fun stripFormatting(rawText: String?): String

  /**
   * The preferred way to construct a [PhoneNumber].
   * Inspects the raw text to determine if it contains a country code (preceded by a '+')
   * and uses it to override the country passed in. If the country code provided is invalid
   * then the parsed raw phone will be empty.
   */
  public fun parseNumber(rawText: String?): PhoneNumber

  /**
   * Returns true if we believe this string to be a valid, non-empty phone number.
   */
  public fun isValid(input: String?): Boolean

  /**
   * Returns true if we believe this string to be a valid, non-empty phone number
   * formatted for [PhoneNumber.countryCode].
   */
  public fun isValid(number: PhoneNumber): Boolean

  /**
   * Returns a phone number string for sending to the server.
   * If shouldFormatInternationally is set to true and this is a non-US country, then this phone number
   * will be prefixed by the country code, regardless of whether or not the number starts with the
   * country code.
   */
  public fun formatNumber(
    number: PhoneNumber,
    shouldFormatInternationally: Boolean
  ): String?

  /**
   * Has no shouldFormatInternationally flag, so the implementation alone decides whether a country
   * code prefix is included.
   */
  public fun formatNumberForSerialization(number: PhoneNumber): String?
  /**
   * Takes only a country code, so it can be called before any number has been parsed.
   */
  public fun getExampleNumber(countryCode: CountryCode): String
}
