package com.squareup.time

import io.reactivex.Observable
import org.threeten.bp.ZoneId

/** The device's time zone, now and as it changes. */
interface CurrentTimeZone {
  /** The zone now, then each new zone that the device is set to. */
  val zoneId: Observable<ZoneId>

  /** The zone now. */
  fun zoneId(): ZoneId
}
