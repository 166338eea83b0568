package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent

/** Help for pairing a reader, shown over the pairing screens: a video, compatible devices and support. */
@CardScreen
@WithComponent(PairingHelpScreen.Component::class)
object PairingHelpScreen : InPairingScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<PairingHelpScreen> =
    ContainerTreeKey.PathCreator.forSingleton(PairingHelpScreen)

  override fun screenLayout(): Int = R.layout.pairing_help_view

  @SingleIn(PairingHelpScreen::class)
  interface Component {
    fun inject(view: PairingHelpView)
  }
}
