package com.squareup.core.location.providers

import android.location.Address
import android.location.Location
import io.reactivex.Single

/** Looks up the postal address of a location, or of a place by its name. */
interface AddressProvider {
  fun getAddress(location: Location): Single<out Result>

  fun getAddressFromName(name: String): Single<out Result>

  sealed class Result {
    data class Resolved(val address: Address) : Result()

    object NotResolved : Result()
  }
}
