/*
 * Navigation key for the debit-card linking flow, nested under a parent RegisterTreeKey. Building
 * its scope fetches LinkDebitCardWorkflowRunner from the parent scope's component and registers
 * that runner's services in the new scope. Parceling stores only the parent, which CREATOR reads
 * back to rebuild the key.
 */
package com.squareup.debitcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

class LinkDebitCardScope(
  val parent: RegisterTreeKey
) : RegisterTreeKey() {

  override fun getParentKey(): Any {
    return parent
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val registerServices = Components.component(parentScope, ParentComponent::class.java)
        .linkDebitCardWorkflowRunner()
    return super.buildScope(parentScope).also { registerServices.registerServices(it) }
  }

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(parent, flags)
  }

  interface ParentComponent {
    fun linkDebitCardWorkflowRunner(): LinkDebitCardWorkflowRunner
  }

  companion object {
    /**
     * The non-null assertion throws if the parcel holds no parent.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LinkDebitCardScope> = ContainerTreeKey.PathCreator.fromParcel { p ->
      LinkDebitCardScope(p.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
    }
  }
}
