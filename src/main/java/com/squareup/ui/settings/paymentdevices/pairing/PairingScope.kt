package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Provides
import dagger.Subcomponent

/** The scope of the reader pairing screens, under the main activity's scope. */
@WithComponent(PairingScope.Component::class)
object PairingScope : InMainActivityScope() {
  @JvmField val CREATOR: Parcelable.Creator<PairingScope> =
    ContainerTreeKey.PathCreator.forSingleton(PairingScope)

  @Subcomponent(modules = [Module::class])
  interface Component {
    fun pairingWorkflowRunner(): PairingWorkflowRunner.ParentComponent
    fun pairingHelp(): PairingHelpScreen.Component
    fun r12PairingScreen(): R12PairingScreen.Component
  }

  /** What the pairing screens share while the scope lives: the readers paired in it. */
  class Runner {
    private val pairedAddresses = LinkedHashSet<String>()

    fun onReaderPaired(address: String) {
      pairedAddresses += address
    }

    fun wasPaired(address: String): Boolean = address in pairedAddresses
  }

  @dagger.Module
  object Module {
    @Provides fun provideScopeRunner(): Runner = Runner()
  }

  /** Implemented by the main activity's component so it can create this subcomponent. */
  interface ParentComponent {
    fun pairingScope(): Component
  }
}
