package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier

/**
 * Provides information about what Add Ons are supported on a given device.
 */
interface AddOnsAvailabilityProvider {
  /**
   * Current device supports a specific add-on.
   */
  fun isSupportedOnDevice(addOn: AddOnIdentifier): Boolean

  /**
   * A specific add-on is installed and available.
   */
  fun isInstalledAndAvailable(addOn: AddOnIdentifier): Boolean
}
