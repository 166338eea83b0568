/*
 * The view of the about-device-settings card. It injects itself from the screen's component when
 * built and fills in the message with the app's name after inflation. It is attached to its
 * presenter only while it is in a window.
 */
package com.squareup.ui.systempermissions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.util.AppNameFormatter
import javax.inject.Inject

class AboutDeviceSettingsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: AboutDeviceSettingsPresenter
  @Inject lateinit var appNameFormatter: AppNameFormatter

  init {
    // Injection runs in init, before onFinishInflate reads appNameFormatter; reading a lateinit
    // field before this would throw.
    Components.component(context, AboutDeviceSettingsScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<TextView>(R.id.about_device_settings_message).text =
      appNameFormatter.getStringWithAppName(R.string.system_permission_about_message)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
