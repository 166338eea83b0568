/*
 * Provides a single app-wide Preference<DrmIdState> backed by the device settings store, which
 * DrmIdPreference reads and writes.
 */
package com.squareup.drmid

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.drmid.DrmIdPreference.Companion.DRM_ID_KEY
import com.squareup.drmid.DrmIdState.DrmIdUninitialized
import com.squareup.settings.DeviceSettings
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * A device-specific set preferences for tracking widevine id state.
 */
@Module
@ContributesTo(scope = AppScope::class)
object DrmIdStateModule {

  @SingleIn(AppScope::class) @Provides
  fun provideDrmIdStateSetting(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<DrmIdState> {
    // Reads as DrmIdUninitialized until something is stored, so on a fresh install
    // WidevineDrmId.fetchDrmId calls MediaDrmHelper to query MediaDrm.
    return preferences.getEnum(DRM_ID_KEY, DrmIdUninitialized, DrmIdState::class.java)
  }
}
