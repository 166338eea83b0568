/*
 * Creates EventstreamFeatureSync instances from providers of Features and the device
 * RxSharedPreferences, resolving both only when get() is called.
 */
package com.squareup.server.analytics

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class EventstreamFeatureSync_Factory(
      private val featuresProvider: Provider<Features>,
      private val devicePrefsProvider: Provider<RxSharedPreferences>
): Factory<EventstreamFeatureSync> {
  /**
   * Builds a new instance on every call, because this factory keeps no instance of its own.
   */
  public override fun `get`(): EventstreamFeatureSync =
      newInstance(featuresProvider.`get`(), devicePrefsProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      featuresProvider: Provider<Features>,
      devicePrefsProvider: Provider<RxSharedPreferences>
    ): EventstreamFeatureSync_Factory = EventstreamFeatureSync_Factory(featuresProvider,
        devicePrefsProvider)

    // Takes values that are already resolved and calls the constructor directly, with no extra
    // checks.
    @JvmStatic
    public fun newInstance(features: Features, devicePrefs: RxSharedPreferences):
        EventstreamFeatureSync = EventstreamFeatureSync(features, devicePrefs)
  }
}
