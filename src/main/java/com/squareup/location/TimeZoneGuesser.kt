/*
 * Declares an asynchronous time zone guess whose result is either a TimeZone on success or an
 * error message string.
 */
package com.squareup.location

import io.reactivex.Single
import java.util.TimeZone

interface TimeZoneGuesser {
  fun getTimeZoneGuess(): Single<TimeZoneGuesserResult>

  sealed class TimeZoneGuesserResult {
    data class TimeZoneGuesserSuccess(val timeZone: TimeZone) : TimeZoneGuesserResult()

    data class TimeZoneGuesserError(
      val error: String
    ) : TimeZoneGuesserResult()
  }
}
