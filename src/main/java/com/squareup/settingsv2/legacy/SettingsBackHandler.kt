package com.squareup.settingsv2.legacy

import com.squareup.ui.main.RegisterTreeKey

/** Leaves a legacy settings page. */
interface SettingsBackHandler {
  fun goBackFrom(screen: Class<out RegisterTreeKey>)
}
