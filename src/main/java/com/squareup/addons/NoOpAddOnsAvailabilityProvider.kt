package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import javax.inject.Inject

/** For apps that offer no add-ons: none is supported, none installed. */
class NoOpAddOnsAvailabilityProvider @Inject constructor() : AddOnsAvailabilityProvider {
  override fun isSupportedOnDevice(addOn: AddOnIdentifier): Boolean = false

  override fun isInstalledAndAvailable(addOn: AddOnIdentifier): Boolean = false
}
