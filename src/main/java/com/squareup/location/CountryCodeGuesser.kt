package com.squareup.location

import com.squareup.CountryCode
import io.reactivex.Single

/** A [CountryGuesser] that also names the country it guessed. */
interface CountryCodeGuesser : CountryGuesser {
  /** The guess with the country it found, if any. */
  val countryCodeGuess: Single<Pair<CountryGuesser.Result, CountryCode?>>

  /** The country of the SIM card or of the mobile network, when the device has either. */
  fun tryTelephony(): CountryCode?
}
