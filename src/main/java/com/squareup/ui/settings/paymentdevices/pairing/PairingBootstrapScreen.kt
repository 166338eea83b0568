/*
 * Defines the back-stack key that opens the pairing flow. Its parent Scope adds the pairing
 * workflow runner's services while that scope is built, and registering this key starts the
 * runner.
 */
package com.squareup.ui.settings.paymentdevices.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import shadow.mortar.MortarScope

object PairingBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Scope = Scope

  /**
   * Runs when this key's scope registers, and looks up the runner by name through the scope chain
   * that Scope built.
   */
  override fun doRegister(scope: MortarScope) {
    PairingWorkflowRunner.get(scope).start()
  }

  // Registers the pairing workflow runner's services on the scope it builds.
  object Scope : InPairingScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      // The runner is fetched from the parent scope's Dagger component, and its services are put
      // on the builder before the scope exists.
      val runner = Components.component(parentScope, PairingScope.Component::class.java)
        .pairingWorkflowRunner()
        .pairingWorkflowRunner()
      runner.registerServices(builder)
      return builder
    }

    /**
     * Every parcel restores to the single Scope object. The unchecked casts bridge PathCreator's
     * ContainerTreeKey typing.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<Scope> =
      object : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
        override fun newArray(size: Int): Array<ContainerTreeKey?> =
          arrayOfNulls<Scope>(size) as Array<ContainerTreeKey?>

        override fun doCreateFromParcel(source: Parcel): ContainerTreeKey = Scope
      } as Parcelable.Creator<Scope>
  }
}
