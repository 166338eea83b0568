/*
 * Runs once per entry into activity scope, and only when the device ID update feature is enabled.
 * It waits for the first connected internet state and then asks the Multipass service to update
 * the device ID if needed. The subscription is tied to the scope passed to onEnterScope.
 */
package com.squareup.api.multipassauth

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ATTEMPT_DEVICE_ID_UPDATE
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * When enabled, asks the Multipass service to update the device ID if needed, once the device is
 * first connected to the internet after entering scope.
 */
@SingleIn(ActivityScope::class)
class RealMultipassDeviceIdUpdater @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val multipassService: MultipassService,
  private val features: Features
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(ATTEMPT_DEVICE_ID_UPDATE)) return
    // Disconnected states are filtered out. take(1) completes the stream after the first
    // connection, so later reconnects in the same scope send no further requests. switchMapSingle
    // then runs the single update call for that event.
    connectivityMonitor.internetState()
        .filter { it == InternetState.CONNECTED }
        .take(1)
        .switchMapSingle { updateDeviceIdIfNeeded() }
        .subscribeWith(scope)
  }

  private fun updateDeviceIdIfNeeded(): Single<SuccessOrFailure<SimpleResponse>> {
    return multipassService.updateDeviceIdIfNeeded().successOrFailure()
  }

  override fun onExitScope() = Unit
}
