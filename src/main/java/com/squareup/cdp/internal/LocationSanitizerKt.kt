@file:JvmName("LocationSanitizerKt")

package com.squareup.cdp.internal

import android.location.Location
import kotlin.math.pow
import kotlin.math.truncate

/**
 * Sanitizes this location by trimming decimal places off of the location coordinates and altitude.
 */
fun Location.sanitizeByTruncating(decimalPlaces: Int = 2): Location {
  // Works on a copy, so the receiver location is left unchanged.
  return Location(this).apply {
    altitude = altitude.withPrecision(decimalPlaces)
    latitude = latitude.withPrecision(decimalPlaces)
    longitude = longitude.withPrecision(decimalPlaces)
  }
}

/**
 * Truncates the [Double] value to have no more than [decimalPlaces] decimal places.
 */
fun Double.withPrecision(decimalPlaces: Int): Double {
  require(decimalPlaces >= 0) { "decimalPlaces must be at least zero" }
  // For example, 2 places gives a factor of 100, so 37.7749 becomes 37.77 and -122.4194 becomes
  // -122.41. Truncation moves toward zero.
  val factor = 10f.pow(decimalPlaces).toInt()
  return truncate(this * factor) / factor
}
