/*
 * Guesses the device's country by asking the SIM and network through the telephony service first
 * and falling back to geocoding the last known location. Each source yields a result paired with
 * the parsed code. The first Country result wins, and if none appears the guess is
 * NoSupportedCountryDetected with no code.
 */
package com.squareup.location

import android.telephony.TelephonyManager
import com.squareup.CountryCode
import com.squareup.core.location.providers.AddressProvider
import com.squareup.core.location.providers.AddressProvider.Result.Resolved
import com.squareup.util.Clock
import io.reactivex.Single
import javax.inject.Inject
import shadow.timber.log.Timber

class AndroidGeoCountryCodeGuesser @Inject constructor(
  addressProvider: AddressProvider,
  clock: Clock,
  locationProvider: LocationProvider,
  private val tm: TelephonyManager?
) : CountryCodeGuesser {
  override val countryGuess: Single<out CountryGuesser.Result>
    get() = countryCodeGuess.map { it.first }

  /**
   * Built once at construction and cached, so every subscriber, including countryGuess, shares one
   * telephony read and at most one address lookup.
   */
  override val countryCodeGuess: Single<Pair<CountryGuesser.Result, CountryCode?>> = run {
    val trySimAndNetwork = Single.fromCallable {
      tryTelephony().let { it.toResult() to it }
    }
    val tryLocation: Single<Pair<CountryGuesser.Result, CountryCode?>> =
      locationProvider.location?.let {
        when {
          // Only use locations from the past 100 days.
          clock.withinPast(it, 8_640_000_000L) -> {
            addressProvider.getAddress(it)
                .map { result ->
                  Timber.tag("AndroidGeoCountryCodeGuesser").d("Got address %s from provider", result)
                  when (result) {
                    is Resolved -> result.address.countryCode.getResultFromString()
                    else -> CountryGuesser.Result.NoSupportedCountryDetected to null
                  }
                }
          }

          else -> {
            Single.just(CountryGuesser.Result.NoSupportedCountryDetected to null)
          }

        }
      } ?: Single.just(CountryGuesser.Result.NoSupportedCountryDetected to null)

    // Concatenation subscribes to the location source only after the telephony one finishes, and
    // first stops at the first Country, so a SIM or network hit skips geocoding.
    Single.concatArray(trySimAndNetwork, tryLocation)
        .filter { it.first is CountryGuesser.Result.Country }
        .first(CountryGuesser.Result.NoSupportedCountryDetected to null)
        .cache()
  }

  /** Tries SIM card and network to determine the current country */
  override fun tryTelephony(): CountryCode? = tm?.let {
    // The network country is read only when the SIM country fails to parse.
    trySim() ?: tryNetwork()
  }

  private fun tryNetwork() = tm!!.networkCountryIso.let {
    Timber.tag("AndroidGeoCountryCodeGuesser").d("Got country '%s' from network", it)
    CountryCode.parseCountryCode(it)
  }

  private fun trySim() = tm!!.simCountryIso.let {
    Timber.tag("AndroidGeoCountryCodeGuesser").d("Got country '%s' from sim", it)
    CountryCode.parseCountryCode(it)
  }

  private fun String.getResultFromString(): Pair<CountryGuesser.Result, CountryCode?> {
    return CountryCode.parseCountryCode(this).let {
      it.toResult() to it
    }
  }
}
