/*
 * Injects itself from PairingHelpScreen's component and wires its three help rows to the presenter
 * with debounced clicks. It also hands itself to the presenter for as long as it is attached to a
 * window.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.debounce.onClickDebounced
import com.squareup.marin.widgets.ActionBarView
import com.squareup.sdk.reader.api.R
import com.squareup.dagger.Components
import javax.inject.Inject

class PairingHelpView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: PairingHelpPresenter

  init {
    // Injection runs in init, before onFinishInflate sets up the click handlers, so presenter is
    // already set before any click can reach it.
    Components.component(context, PairingHelpScreen.Component::class.java).inject(this)
  }

  val actionBar: ActionBarView get() = findViewById(R.id.stable_action_bar)

  override fun onFinishInflate() {
    super.onFinishInflate()
    findViewById<View>(R.id.pairing_help_video).onClickDebounced { presenter.onHelpVideoClicked(context) }
    findViewById<View>(R.id.pairing_help_devices).onClickDebounced { presenter.onCompatibleDevicesClicked() }
    findViewById<View>(R.id.pairing_help_support).onClickDebounced { presenter.onSupportCenterClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    // The view is dropped before super runs, mirroring takeView, which runs after super on attach.
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }
}
