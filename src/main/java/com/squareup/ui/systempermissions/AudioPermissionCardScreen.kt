/*
 * A singleton card screen that asks for the microphone permission. Its presenter, scoped to the
 * screen, listens for permission changes while the scope lives; once the microphone is granted, it
 * posts a tutorial event and goes back. The view asks the presenter for the allow button's text.
 * On a tap, the view asks the presenter to request the permission. When the system can no longer
 * ask, the presenter reports false so the view can act instead.
 */
package com.squareup.ui.systempermissions

import android.os.Parcelable
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.systempermissions.SystemPermission.MICROPHONE
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.util.Res
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Asks for the microphone, which the readers that plug into the headset jack talk through; closes
 * once the app has it.
 */
@CardScreen
@WithComponent(AudioPermissionCardScreen.Component::class)
object AudioPermissionCardScreen : InMainActivityScope(), LayoutScreen, Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<AudioPermissionCardScreen> =
    ContainerTreeKey.PathCreator.forSingleton(AudioPermissionCardScreen)

  override fun screenLayout(): Int = R.layout.audio_permission_card_view

  @SingleIn(AudioPermissionCardScreen::class)
  class Presenter @Inject constructor(
    @Suppress("UNUSED_PARAMETER") cardReaderHubUtils: CardReaderHubUtils,
    @Suppress("UNUSED_PARAMETER") cardReaderOracle: CardReaderOracle,
    private val flow: Flow,
    private val res: Res,
    private val systemPermissionsPresenter: SystemPermissionsPresenter,
    private val tutorialCore: TutorialCore
  ) : ViewPresenter<AudioPermissionCardView>() {

    override fun onEnterScope(scope: MortarScope) {
      // The subscription ends with the scope, and each change rechecks the microphone grant, so a
      // change to another permission does nothing here.
      systemPermissionsPresenter.permissionsChanged().subscribeWith(scope) {
        if (systemPermissionsPresenter.hasPermission(MICROPHONE)) {
          // Tutorials get AUDIO_PERMISSION_GRANTED, defined below, for a grant seen while the card
          // is open; going back then ends the scope and the subscription.
          tutorialCore.post(AUDIO_PERMISSION_GRANTED)
          flow.goBack()
        }
      }
    }

    /** What the allow button says: the system can still ask, or only the settings can give it. */
    fun allowText(): CharSequence = res.getText(
        if (systemPermissionsPresenter.canAskFor(MICROPHONE)) R.string.system_permission_allow
        else R.string.system_permission_open_settings
    )

    /** Asks the system; false when it no longer would. */
    fun onAllowClicked(): Boolean {
      // When the system will no longer show its prompt, nothing is requested, and the caller must
      // send the user elsewhere.
      if (!systemPermissionsPresenter.canAskFor(MICROPHONE)) return false
      systemPermissionsPresenter.requestPermission(MICROPHONE)
      return true
    }

    fun onCancelClicked() = flow.goBack()
  }

  interface ParentComponent {
    fun audioPermissionCard(): Component
  }

  @SingleIn(AudioPermissionCardScreen::class)
  interface Component {
    fun inject(view: AudioPermissionCardView)
  }

  const val AUDIO_PERMISSION_GRANTED = "Audio Permission Granted"
}
