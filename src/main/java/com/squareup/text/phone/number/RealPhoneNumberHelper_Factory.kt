/*
 * Builds RealPhoneNumberHelper instances from a country code; get and newInstance both construct a
 * new helper on every call, needing no other dependencies.
 */
package com.squareup.text.phone.number

import com.squareup.CountryCode

public class RealPhoneNumberHelper_Factory {
  public fun `get`(countryCode: CountryCode): RealPhoneNumberHelper = newInstance(countryCode)

  public companion object {
    @JvmStatic
    public fun create(): RealPhoneNumberHelper_Factory = RealPhoneNumberHelper_Factory()

    @JvmStatic
    public fun newInstance(countryCode: CountryCode): RealPhoneNumberHelper =
        RealPhoneNumberHelper(countryCode)
  }
}
