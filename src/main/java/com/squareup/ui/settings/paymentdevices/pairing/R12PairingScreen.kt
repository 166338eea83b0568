/*
 * Declares the R12 pairing card: its layout, its parcel creator and the subcomponent that injects
 * PairingView. The subcomponent's module supplies waitForAdditionalReaders as false and
 * ReaderType.R12 for PairingPresenter. Extending PairingConfirmationScreen.ParentComponent gives
 * this subcomponent that interface's methods as well.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.paymentdevices.PairingConfirmationScreen
import dagger.Subcomponent

/** Searches for R12 readers, lists them and pairs the one the seller picks and confirms. */
@CardScreen
@WithComponent(R12PairingScreen.Component::class)
object R12PairingScreen : InPairingScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<R12PairingScreen> =
    ContainerTreeKey.PathCreator.forSingleton(R12PairingScreen)

  override fun screenLayout(): Int = R.layout.pairing_view

  @SingleIn(R12PairingScreen::class)
  @Subcomponent(modules = [R12PairingScreenModule::class])
  interface Component : PairingConfirmationScreen.ParentComponent {
    fun inject(view: PairingView)
  }
}
