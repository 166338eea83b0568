/*
 * The microphone card's view. It injects itself, fills the shared permission layout with the audio
 * texts, and routes its two buttons to the presenter. On an allow tap it asks the presenter. When
 * the presenter reports it can no longer ask, the view opens this app's page in the system
 * settings.
 */
package com.squareup.ui.systempermissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.widget.Button
import com.squareup.dagger.Components
import com.squareup.sdk.reader.api.R
import com.squareup.util.AppNameFormatter
import javax.inject.Inject

class AudioPermissionCardView(context: Context, attrs: AttributeSet?) :
  SystemPermissionMessageView(context, attrs) {
  @Inject lateinit var presenter: AudioPermissionCardScreen.Presenter
  @Inject lateinit var appNameFormatter: AppNameFormatter

  init {
    // Injection must come before show(), which reads appNameFormatter and presenter.
    Components.component(context, AudioPermissionCardScreen.Component::class.java).inject(this)
    show(
        appNameFormatter, R.string.system_permission_audio_title, R.string.system_permission_audio_message,
        R.string.system_permission_allow, ::onAllow, R.string.cancel, presenter::onCancelClicked
    )
  }

  private fun onAllow() {
    if (!presenter.onAllowClicked()) {
      context.startActivity(
          Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
    // Relabels the button that show() set, so it offers to open settings once the system can't ask
    // anymore.
    findViewById<Button>(R.id.system_permission_button).text = presenter.allowText()
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
