package com.squareup.ui.settings

import com.squareup.applet.AppletSection
import com.squareup.util.Device
import com.squareup.util.Res

/** A section's row in the settings applet's list: its title, group and current value. */
abstract class SettingsAppletSectionsListEntry(
  val section: AppletSection,
  val grouping: Grouping,
  titleResId: Int,
  @JvmField protected val res: Res,
  device: Device
) {
  val title: String = res.getString(titleResId)

  abstract fun getValueText(): String

  /** The groups the settings list shows its rows in. */
  enum class Grouping {
    CHECKOUT_OPTIONS
  }
}
