/*
 * Shows the revoked-permission message and handles its one button. The view injects itself from
 * the screen's component and fills in the message. On a tap it lets the presenter ask again, or,
 * when the presenter declines, opens the app's page in the system settings. It is joined to the
 * presenter while attached to a window.
 */
package com.squareup.ui.systempermissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.util.AppNameFormatter
import javax.inject.Inject

class SystemPermissionRevokedView(context: Context, attrs: AttributeSet?) :
  SystemPermissionMessageView(context, attrs) {
  @Inject lateinit var presenter: SystemPermissionRevokedPresenter
  @Inject lateinit var appNameFormatter: AppNameFormatter

  init {
    // Injection must come before show, which reads appNameFormatter; reading a lateinit field
    // before it is set throws.
    Components.component(context, SystemPermissionRevokedScreen.Component::class.java).inject(this)
    show(
        appNameFormatter, R.string.system_permission_revoked_title,
        R.string.system_permission_revoked_message, R.string.system_permission_open_settings, ::onSettings
    )
  }

  private fun onSettings() {
    // askAgain returns false when some missing primary permission can no longer be prompted for,
    // which leaves only the settings page.
    if (!presenter.askAgain()) {
      context.startActivity(
          Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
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
