/*
 * Mortar tree key for the card change flow: building its scope registers the workflow runner's
 * services, and the scope is rebuilt from a parcel using its stored parent key.
 */
package com.squareup.debitcard

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

class VerifyCardChangeScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey(): Any = parentKey

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The runner comes from the parent scope's component, so that scope must provide
    // ParentComponent.
    val workflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .verifyCardChangeWorkflowRunner()
    return super.buildScope(parentScope)
        .also { workflowRunner.registerServices(it) }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // CREATOR reads this parent key back to rebuild the scope, and fails via !! if the read
    // returns null.
    parcel.writeParcelable(parentKey, flags)
  }

  interface ParentComponent {
    fun verifyCardChangeWorkflowRunner(): VerifyCardChangeWorkflowRunner
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      VerifyCardChangeScope(parcel.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
