/*
 * Offline mode can be offered only when the store-and-forward opt-in feature is on and the
 * device-settings feature is off.
 */
package com.squareup.payment.offline

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import javax.inject.Inject

public class RealOfflineModeCanBeOffered @Inject constructor(
  private val features: Features
) : OfflineModeCanBeOffered {
  override fun value(): Boolean {
    return features.isEnabled(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS)
        && !features.isEnabled(Feature.DEVICE_SETTINGS)
  }
}
