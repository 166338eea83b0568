/*
 * Holds an optional locale, advertising ID, location and subject map, and rejects at construction
 * any subject containing values outside the types CDP accepts.
 */
package com.squareup.cdp

import android.location.Location
import com.squareup.cdp.events.requireValidCdpValue
import java.util.Locale

public data class CdpEnvironment(
  val locale: Locale? = null,
  val advertisingId: String? = null,
  val location: Location? = null,
  val subject: Map<String, Any?> = emptyMap()
) {
  init {
    // Ensure the subject map is valid.
    requireValidCdpValue(subject)
  }
}
