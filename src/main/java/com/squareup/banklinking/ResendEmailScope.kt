/*
 * Defines a Parcelable Mortar tree key for the resend-email flow, nested under a given parent key.
 * Building its scope fetches the ResendEmailWorkflowRunner from the parent scope's component and
 * registers the runner's services on the new scope's builder. The parent key is the only state
 * written to and read back from a Parcel.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

class ResendEmailScope(
  private val parentKey: RegisterTreeKey
) : RegisterTreeKey() {
  override fun getParentKey(): Any = parentKey

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val workflowRunner = Components.component(parentScope, ParentComponent::class.java)
      .resendEmailWorkflowRunner()
    return super.buildScope(parentScope)
      .also { workflowRunner.registerServices(it) }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(parentKey, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ResendEmailScope> =
      object : Parcelable.Creator<ResendEmailScope> {
        override fun createFromParcel(parcel: Parcel): ResendEmailScope {
          // The !! throws if the parcel yields no parent key.
          return ResendEmailScope(parcel.readParcelable(ResendEmailScope::class.java.classLoader)!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<ResendEmailScope>(size)
      }
  }

  interface ParentComponent {
    fun resendEmailWorkflowRunner(): ResendEmailWorkflowRunner
  }
}
