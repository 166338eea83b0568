/*
 * Defines an asynchronous country guess: either no detected country, which never supports
 * payments, or a country with a payments flag.
 */
package com.squareup.location

import io.reactivex.Single

interface CountryGuesser {

  sealed class Result {
    abstract val supportsPayments: Boolean

    object NoSupportedCountryDetected : Result() {
      override val supportsPayments = false
    }

    data class Country(override val supportsPayments: Boolean) : Result()
  }

  val countryGuess: Single<out Result>
}
