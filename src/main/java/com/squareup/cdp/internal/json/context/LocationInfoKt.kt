/*
 * Turns an Android Location into LocationInfo, taking its coordinates from the
 * sanitizeByTruncating result and narrowing each Double to Float.
 */
@file:JvmName("LocationInfoKt")

package com.squareup.cdp.internal.json.context

import android.location.Location
import com.squareup.cdp.internal.sanitizeByTruncating

internal fun Location.toLocationInfo(): LocationInfo {
  val location = sanitizeByTruncating()
  return LocationInfo(
      latitude = location.latitude.toFloat(),
      longitude = location.longitude.toFloat()
  )
}
