/*
 * A singleton card screen that shows the about-device-settings layout and names the Dagger
 * component its view is injected from. CREATOR rebuilds the screen from a parcel, and the parent
 * component hands out the screen's component.
 */
package com.squareup.ui.systempermissions

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinCardActionBarView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope

/** Says why the app needs the device settings [EnableDeviceSettingsScreen] asks for. */
@CardScreen
@WithComponent(AboutDeviceSettingsScreen.Component::class)
object AboutDeviceSettingsScreen : InMainActivityScope(), LayoutScreen, Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<AboutDeviceSettingsScreen> =
    ContainerTreeKey.PathCreator.forSingleton(AboutDeviceSettingsScreen)

  override fun screenLayout(): Int = R.layout.about_device_settings_view

  interface ParentComponent {
    fun aboutDeviceSettingsScreenComponent(): Component
  }

  /**
   * Extends MarinCardActionBarView.Component, so whatever that component offers is also reachable
   * in this screen's scope.
   */
  @SingleIn(AboutDeviceSettingsScreen::class)
  interface Component : MarinCardActionBarView.Component {
    fun inject(view: AboutDeviceSettingsView)
  }
}
