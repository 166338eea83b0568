/*
 * Null becomes NoSupportedCountryDetected; otherwise Country carries the code's hasPayments flag.
 */
@file:JvmName("AndroidGeoCountryCodeGuesserKt")

package com.squareup.location

import com.squareup.CountryCode

internal fun CountryCode?.toResult(): CountryGuesser.Result {
  if (this == null) return CountryGuesser.Result.NoSupportedCountryDetected

  return CountryGuesser.Result.Country(hasPayments)
}
