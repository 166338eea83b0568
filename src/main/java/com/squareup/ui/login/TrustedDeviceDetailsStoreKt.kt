package com.squareup.ui.login

import com.squareup.protos.multipass.common.TrustedDeviceDetails

/**
 * Removes expired [TrustedDeviceDetails] from this object's [TrustedDeviceDetailsStore].
 *
 * @param nowMillis The current time as epoch millis for comparing with the expiration. Defaults to
 *                  [System.currentTimeMillis].
 *
 * Returns the mapping of remaining trusted device details.
 */
fun TrustedDeviceDetailsStore.removeExpiredDeviceDetails(
  nowMillis: Long = System.currentTimeMillis()
): Map<String, TrustedDeviceDetails> =
  personTokenToDeviceDetails.filterValues { it.expiry - nowMillis > 0 }
    .also { updatedDeviceDetails ->
      personTokenToDeviceDetails = updatedDeviceDetails
    }

/**
 * Adds the provided [details] to this object's [TrustedDeviceDetailsStore], using the provided
 * [TrustedDeviceDetails.person_token]. If [details] has already been added previously, it will
 * be overwritten.
 */
fun TrustedDeviceDetailsStore.update(details: TrustedDeviceDetails) {
  // Map plus builds a new map and assigning it goes through the store's setter, so the
  // preference-backed store saves it; an existing entry with the same person_token is replaced.
  personTokenToDeviceDetails = personTokenToDeviceDetails + (details.person_token to details)
}
