/*
 * Chooses from the top of Flow's history and the account's support settings whether to open the
 * browser, and reports through its return value whether anything was shown.
 */
package com.squareup.ui.main

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.container.ContainerTreeKey
import com.squareup.register.tutorial.R6VideoLauncherAllowed
import com.squareup.settings.DeviceSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import dagger.Lazy
import javax.inject.Inject
import shadow.flow.Flow

/**
 * The chip reader's getting-started help (the account's help center), only while the seller is
 * on a screen whose scope allows it ([R6VideoLauncherAllowed]).
 */
class R6ForceableContentLauncher @Inject constructor(
  @DeviceSettings preferences: RxSharedPreferences,
  private val settings: AccountStatusSettings,
  private val browserLauncher: BrowserLauncher,
  private val flow: Lazy<Flow>
) : ForceableContentLauncher(preferences.getBoolean("r6-getting-started-shown", false)) {
  override fun showContent(): Boolean {
    val top = flow.get().history.top<Any>()
    // A top key that is no ContainerTreeKey, or one outside the scope of R6VideoLauncherAllowed,
    // returns false before the URL is read.
    if (top !is ContainerTreeKey || !top.isInScopeOf(R6VideoLauncherAllowed::class.java)) return false
    val url = settings.supportSettings.helpCenterUrl
    // A blank help center URL also returns false, and no browser opens.
    if (url.isBlank()) return false
    browserLauncher.launchBrowser(url)
    return true
  }
}
