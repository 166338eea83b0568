package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import javax.inject.Inject

/**
 * Reads and writes state for collecting DRM ID on this device. The device state is stored so
 * we can avoid trying to get the DRM.  Getting the DRM ID fails on some devices and can
 * cause exceptions that appear as crashes.
 */
class DrmIdPreference @Inject constructor(
  private val statePreference: Preference<DrmIdState>
) {
  fun writePreference(drmIdPreferenceData: DrmIdState) {
    statePreference.set(drmIdPreferenceData)
  }

  fun readPreference(): DrmIdState = statePreference.get()

  companion object {
    // Renaming this key loses the saved state, and every device falls back to DrmIdUninitialized.
    const val DRM_ID_KEY = "drm-id-state-key"
  }
}
