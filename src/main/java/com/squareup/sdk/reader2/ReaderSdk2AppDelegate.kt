package com.squareup.sdk.reader2

import com.squareup.dagger.addAsScopeService
import com.squareup.sdk.reader2.shared.android.AppDelegate
import shadow.mortar.MortarScope

/**
 * The SDK v2's [AppDelegate], registered with [AppDelegate.Locator] as the SDK starts: a root
 * Mortar scope, and under it the logged-in scope, carrying the session's
 * [ReaderSdk2LoggedInComponent], for as long as the device is authorized.
 */
internal class ReaderSdk2AppDelegate : AppDelegate {
  private val rootScope = MortarScope.buildRootScope().build(ROOT_SCOPE)
  private var scope: MortarScope? = null

  override val loggedInScope: MortarScope
    get() = checkNotNull(scope) { "The device is not authorized." }

  fun enterLoggedInScope(component: ReaderSdk2LoggedInComponent) {
    exitLoggedInScope()
    scope = rootScope.buildChild().addAsScopeService(component).build(LOGGED_IN_SCOPE)
        .also { it.register(component.queueBertPublicKeyManager) }
  }

  fun exitLoggedInScope() {
    scope?.destroy()
    scope = null
  }

  private companion object {
    const val ROOT_SCOPE = "ReaderSdk2"
    const val LOGGED_IN_SCOPE = "LoggedIn"
  }
}
