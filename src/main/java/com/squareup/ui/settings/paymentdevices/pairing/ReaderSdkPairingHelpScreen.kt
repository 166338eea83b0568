/*
 * Shows the same pairing help layout as PairingHelpScreen, but sits directly under the main
 * activity's scope. ParentComponent is how an outer component creates this screen's component.
 * That component extends PairingHelpScreen.Component, so it offers the same
 * inject(PairingHelpView) that PairingHelpView calls.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope

/** The pairing help the reader SDK shows from its own reader settings, outside [PairingScope]. */
@CardScreen
@WithComponent(ReaderSdkPairingHelpScreen.Component::class)
object ReaderSdkPairingHelpScreen : InMainActivityScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<ReaderSdkPairingHelpScreen> =
    ContainerTreeKey.PathCreator.forSingleton(ReaderSdkPairingHelpScreen)

  override fun screenLayout(): Int = R.layout.pairing_help_view

  interface ParentComponent {
    fun readerSdkPairingHelpScreenComponent(): Component
  }

  @SingleIn(ReaderSdkPairingHelpScreen::class)
  interface Component : PairingHelpScreen.Component
}
