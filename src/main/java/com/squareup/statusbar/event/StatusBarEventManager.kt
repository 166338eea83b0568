package com.squareup.statusbar.event

import io.reactivex.Completable
import io.reactivex.Observable
import shadow.mortar.Scoped

/** The app's own status bar: what it shows, the clicks on it, and when it gives way. */
interface StatusBarEventManager : Scoped {
  /** The actions of the status bar's views, as they are clicked. */
  fun onViewClicked(): Observable<String>

  fun onStatusBarAvailable(available: Boolean)

  fun onStatusBarAttachChanged()

  fun onSoftwareUpdateStateChanged(softwareUpdateState: SoftwareUpdateState)

  fun onSignedOut()

  fun acceptViewClickEvent(action: String)

  fun onOfflineStateChanged(isInOfflineMode: Boolean, isInternetStateConnected: Boolean)

  /**
   * Gives the whole screen to what the buyer sees until [until] completes. A status bar that
   * never shows, as in apps without one, has nothing to give way.
   */
  fun enterFullscreenMode(until: Completable) = Unit

  /** The software update the status bar reports; the apps built here report none. */
  enum class SoftwareUpdateState
}
