package com.squareup.user

import com.squareup.CountryCode

/** The country of the merchant's account. */
interface MerchantCountryCodeProvider {
  val countryCode: CountryCode
}
