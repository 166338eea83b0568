package com.squareup.country

import com.squareup.CountryCode

/** Provides the supported countries. */
interface SupportedCountriesProvider {
  /**
   * The supported countries. Consider using this to populate a country picker,
   * or if you are given a [CountryCode] from an api then use this to sanity check that it's a
   * country you support.
   */
  val supportedCountries: Array<CountryCode>

  /**
   * Same countries as supportedCountries, ordered with merchantCountryCode first.
   */
  fun getSupportedCountriesWithMerchantCountryFirst(merchantCountryCode: CountryCode): Array<CountryCode>
}
