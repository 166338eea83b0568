package com.squareup.sdk.reader2.shared.android

import shadow.mortar.MortarScope

/**
 * The host application's delegate, as the SDK sees it: it holds the scope of the signed-in
 * session, whose component the SDK's classes look their logged-in dependencies up in.
 */
interface AppDelegate {
  val loggedInScope: MortarScope

  /**
   * Where the delegate is registered at start-up and looked up by classes that are not injected
   * with it.
   */
  object Locator {
    @Volatile
    private var appDelegate: AppDelegate? = null

    @JvmStatic
    fun setAppDelegate(appDelegate: AppDelegate?) {
      this.appDelegate = appDelegate
    }

    @JvmStatic
    fun getAppDelegate(): AppDelegate =
      checkNotNull(appDelegate) { "No AppDelegate registered with AppDelegate.Locator." }
  }
}
