package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent

/** The scope of the reader pairing screens, under the main activity's scope. */
@WithComponent(PairingScope.Component::class)
object PairingScope : InMainActivityScope() {
  @JvmField val CREATOR: Parcelable.Creator<PairingScope> =
    ContainerTreeKey.PathCreator.forSingleton(PairingScope)

  @Subcomponent
  interface Component {
    fun pairingWorkflowRunner(): PairingWorkflowRunner.ParentComponent
    fun pairingHelp(): PairingHelpScreen.Component
  }

  /** Implemented by the main activity's component so it can create this subcomponent. */
  interface ParentComponent {
    fun pairingScope(): Component
  }
}
