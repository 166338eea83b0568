/*
 * Formats, validates and parses phone numbers with libphonenumber, using the helper's country code
 * as the default region for text written without its own country prefix. Methods that parse input
 * catch NumberParseException and fall back to the raw text, false, null, or a PhoneNumber holding
 * the raw text.
 */
package com.squareup.text.phone.number

import com.squareup.CountryCode
import com.squareup.text.PhoneNumber
import com.squareup.text.PhoneNumberHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import shadow.com.google.i18n.phonenumbers.NumberParseException
import shadow.com.google.i18n.phonenumbers.PhoneNumberUtil
import shadow.com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL

class RealPhoneNumberHelper @AssistedInject constructor(
  @Assisted private val countryCode: CountryCode
) : PhoneNumberHelper {
  /**
   * Fetched on first use rather than at construction.
   */
  private val util: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

  override fun format(rawText: String?): String? {
    if (rawText == null) return null
    // Parsing with no default region only succeeds when the text carries its own country code,
    // such as a leading "+1", and success selects INTERNATIONAL output.
    val hasCountryCode = try {
      util.parse(rawText, null)
      true
    } catch (e: NumberParseException) {
      false
    }
    val formatType =
      if (hasCountryCode) PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL else NATIONAL
    return try {
      util.format(util.parse(rawText, countryCode.name), formatType)
    } catch (e: NumberParseException) {
      rawText
    }
  }

  override fun formatPartial(rawText: String?): String? {
    if (rawText == null) return null
    val formatter = util.getAsYouTypeFormatter(countryCode.name)
    // Reset before feeding characters so earlier input does not carry over.
    formatter.clear()
    val strippedNumber = PhoneNumberUtil.normalizeDiallableCharsOnly(rawText)

    var formatted = ""
    // Each inputDigit returns the formatting of everything fed so far, so only the last result is
    // kept; empty input yields an empty string.
    for (char in strippedNumber) {
      formatted = formatter.inputDigit(char)
    }
    return formatted
  }

  override fun isValid(input: String?): Boolean =
    try {
      util.isValidNumber(util.parse(input, countryCode.name))
    } catch (e: NumberParseException) {
      false
    }

  override fun isValid(number: PhoneNumber): Boolean =
    try {
      util.isValidNumber(util.parse(number.rawPhone, number.countryCode.name))
    } catch (e: NumberParseException) {
      false
    }

  override fun parseNumber(rawText: String?): PhoneNumber = try {
    val phone = util.parse(rawText, countryCode.name)
    // The region comes from the number itself, falling back to the helper's country when it maps
    // to no known CountryCode.
    val phoneNumberCountryCode = CountryCode.parseCountryCode(util.getRegionCodeForNumber(phone))
      ?: countryCode

    // Stores the national form with formatting stripped, so country code plus digits are enough to
    // rebuild the number later.
    PhoneNumber(
        phoneNumberCountryCode,
        PhoneNumberUtil.normalizeDiallableCharsOnly(util.format(phone, NATIONAL))
    )
  } catch (e: NumberParseException) {
    PhoneNumber(countryCode, rawText.orEmpty())
  }

  override fun formatNumber(
    number: PhoneNumber,
    shouldFormatInternationally: Boolean
  ): String? {
    val formatType =
      if (shouldFormatInternationally) PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL else NATIONAL
    return try {
      util.format(util.parse(number.rawPhone, number.countryCode.name), formatType)
    } catch (e: NumberParseException) {
      null
    }
  }

  override fun formatNumberForSerialization(number: PhoneNumber): String? {
    return try {
      // E.164 yields a plus sign, country code and digits with no separators.
      util.format(
          util.parse(number.rawPhone, number.countryCode.name),
          PhoneNumberUtil.PhoneNumberFormat.E164
      )
    } catch (e: NumberParseException) {
      null
    }
  }

  override fun getExampleNumber(countryCode: CountryCode): String {
    return util.format(util.getExampleNumber(countryCode.name), NATIONAL)
  }

  override fun stripFormatting(rawText: String?): String {
    if (rawText == null) return ""
    return PhoneNumberUtil.normalizeDiallableCharsOnly(rawText)
  }
}
