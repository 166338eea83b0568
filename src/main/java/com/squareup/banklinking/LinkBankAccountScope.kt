/*
 * Container tree key for the link bank account flow, nested under a parent key.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

class LinkBankAccountScope(
  private val parent: RegisterTreeKey
) : RegisterTreeKey() {
  override fun getParentKey(): Any = parent

  /**
   * Builds the child scope from the parent scope. It gets the workflow runner from the parent
   * scope's component and lets the runner register its services on the builder.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java)
        .linkBankAccountWorkflowRunner()

    val builder = super.buildScope(parentScope)
    runner.registerServices(builder)
    return builder
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(parent, flags)
  }

  interface ParentComponent {
    fun linkBankAccountWorkflowRunner(): LinkBankAccountWorkflowRunner
  }

  companion object {
    /**
     * The parent key written by doWriteToParcel must be non-null here, because a null one throws.
     */
    @JvmField val CREATOR: Parcelable.Creator<LinkBankAccountScope> = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      LinkBankAccountScope(parcel.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
