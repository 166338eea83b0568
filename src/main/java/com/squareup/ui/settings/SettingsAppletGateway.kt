package com.squareup.ui.settings

import javax.inject.Inject

/** The way into the settings applet from other screens. */
interface SettingsAppletGateway {
  /** Whether the deposits settings can be opened here. */
  fun isInstantDepositsVisible(): Boolean

  /** Opens the deposits settings. */
  fun activateDepositsSettings()

  /** For a build without the settings applet: there are no deposits settings to open. */
  class NoSettingsAppletGateway @Inject constructor() : SettingsAppletGateway {
    override fun isInstantDepositsVisible(): Boolean = false

    override fun activateDepositsSettings() {
    }
  }
}
