/*
 * Runs while in logged-in scope, and only when the validate-session feature is enabled. It calls
 * the Multipass status endpoint every time the internet state reports connected, with the
 * subscription bound to the scope.
 */
package com.squareup.api.multipassauth

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.VALIDATE_SESSION_ON_START
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * When enabled, validates the session each time the device connects to the internet while in
 * [LoggedInScope].
 */
@SingleIn(LoggedInScope::class)
class RealMultipassSessionValidator @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val multipassService: MultipassService,
  private val features: Features
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(VALIDATE_SESSION_ON_START)) return
    // Unlike the device ID updater, nothing limits the count, so each connected emission triggers
    // a status call. switchMapSingle drops an in-flight call when a newer connected state arrives.
    connectivityMonitor.internetState()
        .filter { it == InternetState.CONNECTED }
        .switchMapSingle { validateSession() }
        .subscribeWith(scope)
  }

  private fun validateSession(): Single<SuccessOrFailure<SimpleResponse>> {
    return multipassService.status().successOrFailure()
  }

  override fun onExitScope() = Unit
}
