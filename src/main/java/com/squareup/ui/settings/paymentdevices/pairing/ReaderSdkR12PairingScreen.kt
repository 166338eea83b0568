/*
 * Shows the R12 pairing layout outside PairingScope. Its subcomponent therefore installs
 * PairingScope.Module itself to get a scope runner, alongside R12PairingScreenModule's flag and
 * reader type. Extending R12PairingScreen.Component gives it inject(PairingView) and the
 * confirmation parent methods. ParentComponent is how an outer component creates it.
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
import dagger.Subcomponent

/** The R12 pairing the reader SDK opens from its own reader settings, outside [PairingScope]. */
@CardScreen
@WithComponent(ReaderSdkR12PairingScreen.Component::class)
object ReaderSdkR12PairingScreen : InMainActivityScope(), LayoutScreen {
  @JvmField val CREATOR: Parcelable.Creator<ReaderSdkR12PairingScreen> =
    ContainerTreeKey.PathCreator.forSingleton(ReaderSdkR12PairingScreen)

  override fun screenLayout(): Int = R.layout.pairing_view

  interface ParentComponent {
    fun readerSdkR12PairingComponent(): Component
  }

  @SingleIn(ReaderSdkR12PairingScreen::class)
  @Subcomponent(modules = [PairingScope.Module::class, R12PairingScreenModule::class])
  interface Component : R12PairingScreen.Component
}
