/*
 * Turns a coordinate or a place name into at most one postal address using the platform geocoder.
 * Both public lookups share one implementation, which returns a Single. That Single runs the
 * blocking query on a dedicated single-thread scheduler and delivers on the main scheduler. It
 * reports a missing backend, an empty result or an I/O failure as NotResolved rather than as an
 * error.
 */
package com.squareup.location

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.squareup.core.location.providers.AddressProvider
import com.squareup.core.location.providers.AddressProvider.Result.NotResolved
import com.squareup.core.location.providers.AddressProvider.Result.Resolved
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.executor.Executors
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import shadow.timber.log.Timber
import java.io.IOException
import javax.inject.Inject

@SingleIn(AppScope::class)
class AndroidGeoAddressProvider @Inject constructor(
  private val app: Application,
  @Main private val mainScheduler: Scheduler,
) : AddressProvider {

  /**
   * One worker thread, so this provider's lookups run one at a time.
   */
  private val geocoderScheduler =
    Schedulers.from(Executors.newSingleThreadExecutor("geocoder-provider"))

  override fun getAddress(location: Location) = getAddressImpl(location, null)

  override fun getAddressFromName(name: String) = getAddressImpl(null, name)

  private fun getAddressImpl(
    location: Location?,
    locationName: String?
  ): Single<out AddressProvider.Result> {
    // Without a geocoder backend, NotResolved is returned at once, with no scheduler hop.
    if (!Geocoder.isPresent()) {
      return Single.just(NotResolved)
    }

    val geocoder = Geocoder(app)
    // cache() lets later subscribers to this same Single reuse the first lookup; each call still
    // builds a new Single.
    return Single.create<AddressProvider.Result> { emitter ->
      try {
        // Geocoder lookups can block on a network request and return null without a backend.
        val addresses: List<Address>? = if (location != null) {
          geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } else {
          geocoder.getFromLocationName(locationName, 1)
        }

        // Only one result is requested, so this is that address, or null for an empty or null
        // list.
        val address = addresses?.singleOrNull()
        emitter.onSuccess(address?.let(::Resolved) ?: NotResolved)
      } catch (e: IOException) {
        Timber.tag("AndroidGeoAddressProvider").d(e, "Failed to resolve address from location %s", location)
        emitter.onSuccess(NotResolved)
      }
    }.cache()
        .subscribeOn(geocoderScheduler)
        .observeOn(mainScheduler)
  }
}
