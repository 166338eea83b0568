/*
 * Accepts each status bar, scope, sign-out and offline event it overrides and ignores it, so
 * callers need no null checks.
 */
package com.squareup.statusbar.event

import io.reactivex.Observable
import shadow.mortar.MortarScope

/**
 * A [StatusBarEventManager] that does nothing.
 */
public object NoStatusBarEventManager : StatusBarEventManager {

  /**
   * Completes at once without emitting, so subscribers never receive a click action.
   */
  override fun onViewClicked(): Observable<String> = Observable.empty()

  override fun onStatusBarAvailable(available: Boolean) {
  }

  override fun onStatusBarAttachChanged() {
  }

  override fun onSoftwareUpdateStateChanged(softwareUpdateState: StatusBarEventManager.SoftwareUpdateState) {
  }

  override fun onSignedOut() {
  }

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }

  override fun acceptViewClickEvent(action: String) {
  }

  override fun onOfflineStateChanged(
    isInOfflineMode: Boolean,
    isInternetStateConnected: Boolean
  ) {
  }
}
