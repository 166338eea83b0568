/*
 * Reformats a proposed phone number for the merchant's country by keeping only its diallable
 * characters and replaying them one at a time through libphonenumber's as-you-type formatter. The
 * result is the formatter's last output, and the current text plays no part in it.
 */
package com.squareup.text.scrubber

import com.squareup.CountryCode
import com.squareup.dagger.AppScope
import com.squareup.text.InsertingScrubber
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject
import kotlin.text.trimEnd
import shadow.com.google.i18n.phonenumbers.AsYouTypeFormatter
import shadow.com.google.i18n.phonenumbers.PhoneNumberUtil
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Inserts number separators into phone numbers, according to [merchantCountryCodeProvider].
 */
@InsertingScrubber.PhoneNumber
@ContributesBinding(AppScope::class)
class PhoneNumberScrubber @Inject constructor(
  merchantCountryCodeProvider: MerchantCountryCodeProvider
) : InsertingScrubber {
  /**
   * Wraps a fixed country code in an anonymous provider, so a scrubber can be built for one
   * country without injection.
   */
  constructor(
    countryCode: CountryCode
  ) : this(object : MerchantCountryCodeProvider {
    override val countryCode = countryCode
  })

  private val asYouTypeFormatter: AsYouTypeFormatter =
    PhoneNumberUtil.getInstance().getAsYouTypeFormatter(merchantCountryCodeProvider.countryCode.name)

  override fun scrub(
    @Suppress("UNUSED_PARAMETER")
    current: String,
    proposed: String
  ): String {
    // The formatter belongs to this instance and remembers earlier input, so it must be cleared
    // before each replay.
    asYouTypeFormatter.clear()
    // Stays empty when proposed has no diallable characters, so such input scrubs to an empty
    // string.
    var phoneNumber = ""
    val onlyDigits = PhoneNumberUtil.normalizeDiallableCharsOnly(proposed)

    for (digit in onlyDigits.toCharArray()) {
      phoneNumber = asYouTypeFormatter.inputDigit(digit)
    }

    return phoneNumber.trimEnd()
  }
}
