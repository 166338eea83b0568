package com.squareup.statusbar.event

import io.reactivex.Completable
import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * The events between the app and the status bar of a device that has one: what it shows (offline,
 * software updates, signed out), clicks on its views, and whether it is available.
 */
interface StatusBarEventManager : Scoped {
  /** The actions of the status bar's views as they are clicked. */
  fun onViewClicked(): Observable<String>

  fun acceptViewClickEvent(action: String)

  fun onStatusBarAvailable(available: Boolean)

  fun onStatusBarAttachChanged()

  fun onSoftwareUpdateStateChanged(softwareUpdateState: SoftwareUpdateState)

  fun onSignedOut()

  fun onOfflineStateChanged(isInOfflineMode: Boolean, isInternetStateConnected: Boolean)

  /** The screen goes fullscreen, the status bar unavailable, [until] completes. */
  fun enterFullscreenMode(until: Completable) {
    onStatusBarAvailable(false)
    until.subscribe { onStatusBarAvailable(true) }
  }

  enum class SoftwareUpdateState {
    UP_TO_DATE,
    UPDATE_AVAILABLE
  }
}
