package com.squareup.ui.systempermissions

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope

/**
 * Shown in place of everything else while the app lacks a permission it can't take payments
 * without and has never asked for it: asks for it.
 */
@WithComponent(EnableDeviceSettingsScreen.Component::class)
class EnableDeviceSettingsScreen private constructor() : InMainActivityScope(), LayoutScreen, Parcelable {
  companion object {
    @JvmField val INSTANCE = EnableDeviceSettingsScreen()

    @JvmField val CREATOR: Parcelable.Creator<EnableDeviceSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun screenLayout(): Int = R.layout.enable_device_settings_view

  interface ParentComponent {
    @Suppress("FunctionName")
    fun EnableDeviceSettingsScreenComponent(): Component
  }

  @SingleIn(EnableDeviceSettingsScreen::class)
  interface Component {
    fun inject(view: EnableDeviceSettingsView)
  }
}
