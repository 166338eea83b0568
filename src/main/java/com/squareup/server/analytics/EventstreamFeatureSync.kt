/*
 * Copies the server-side EVENTSTREAM_USE_WORKMANAGER feature flag into a device-level shared
 * preference while the app-scoped Mortar scope is active, so readers of that preference see the
 * flag's latest value.
 */
package com.squareup.server.analytics

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.Features
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesMultibinding
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@ForScope(AppScope::class)
@SingleIn(AppScope::class)
@ContributesMultibinding(AppScope::class)
class EventstreamFeatureSync @Inject constructor(
  private val features: Features,
  @DeviceSettings private val devicePrefs: RxSharedPreferences
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // Each emission of the flag overwrites the stored Boolean. The last value written stays in the
    // preferences after the scope ends.
    features.enabled(Features.Feature.EVENTSTREAM_USE_WORKMANAGER).subscribeWith(scope) { enabled ->
      devicePrefs.getBoolean(EVENTSTREAM_USE_WORKMANAGER).set(enabled)
    }
  }

  override fun onExitScope() {
  }

  companion object {
    /**
     * Preference key under which the flag is stored; any reader must use this exact string.
     */
    const val EVENTSTREAM_USE_WORKMANAGER =
      "com.squareup.server.analytics.eventstream.use_workmanager"
  }
}
