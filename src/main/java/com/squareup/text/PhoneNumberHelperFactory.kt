package com.squareup.text

import com.squareup.CountryCode

/** Creates [PhoneNumberHelper]s that read numbers without a country prefix as of [CountryCode]. */
interface PhoneNumberHelperFactory {
  fun create(countryCode: CountryCode): PhoneNumberHelper
}
