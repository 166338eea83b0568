package com.squareup.analytics.common

import android.location.Location

/**
 * What every logged event says about where it comes from: the user, the location, the device's
 * advertising id and the locale of the activity in front.
 */
interface AnalyticsEnvironment {
  /** An activity started: the locale is read again. */
  fun onActivityStart()

  fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?
  )

  fun setAnonymizedUserToken(anonymizedUserToken: String)

  /** Nobody is signed in any more. */
  fun clearUser()

  fun setLocation(location: Location?)

  fun setAdvertisingId(id: String?)
}
