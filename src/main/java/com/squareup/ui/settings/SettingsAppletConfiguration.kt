package com.squareup.ui.settings

import com.squareup.settings.server.Features
import javax.inject.Inject

/** How the settings applet is laid out: the device-settings pages replace the old sections. */
class SettingsAppletConfiguration @Inject constructor(private val features: Features) {
  val useSettingsV2: Boolean
    get() = features.isEnabled(Features.Feature.DEVICE_SETTINGS)
}
