package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import io.reactivex.Observable

/**
 * Tracks the installation states of add-ons.
 */
interface AddOnsTracker {
  /**
   * Reports the state of a single add-on as a stream.
   */
  fun addOnState(addOn: AddOnIdentifier): Observable<AddOnInstallationState>
}
