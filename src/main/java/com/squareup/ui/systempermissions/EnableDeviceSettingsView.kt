/*
 * The view of the enable-device-settings screen. It injects itself and fills the shared permission
 * layout with the enable texts. Its main button goes to the presenter's permission request and its
 * second button to the about screen. It is attached to the presenter only while it is in a window.
 */
package com.squareup.ui.systempermissions

import android.content.Context
import android.util.AttributeSet
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.util.AppNameFormatter
import javax.inject.Inject

class EnableDeviceSettingsView(context: Context, attrs: AttributeSet?) :
  SystemPermissionMessageView(context, attrs) {
  @Inject lateinit var presenter: EnableDeviceSettingsPresenter
  @Inject lateinit var appNameFormatter: AppNameFormatter

  init {
    // Must come before show(), which reads both injected fields.
    Components.component(context, EnableDeviceSettingsScreen.Component::class.java).inject(this)
    show(
        appNameFormatter, R.string.system_permission_enable_title, R.string.system_permission_enable_message,
        R.string.system_permission_enable, presenter::onEnableClicked,
        R.string.system_permission_learn_more, presenter::onLearnMoreClicked
    )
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
