/*
 * Defines a singleton Mortar scope that, when built, takes the InstrumentChangedWorkflowRunner
 * from the parent's ParentComponent and registers it on the new scope builder. Writing to a parcel
 * stores one int, and reading consumes that int and returns the same object, so the scope carries
 * no state across parceling.
 */
package com.squareup.ui.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.activity.InActivityAppletScope
import shadow.mortar.MortarScope

/** Runs [InstrumentChangedWorkflow]. */
object InstrumentChangedScope : InActivityAppletScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val workflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .instrumentChangedWorkflowRunner()
    // The runner's services are registered on the builder that super returns, so they belong to
    // this scope.
    return super.buildScope(parentScope)
        .apply { workflowRunner.registerServices(this) }
  }

  /** The minimum required by this scope's components. */
  interface ParentComponent {
    fun instrumentChangedWorkflowRunner(): InstrumentChangedWorkflowRunner
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  @JvmField val CREATOR: Parcelable.Creator<InstrumentChangedScope> = object :
      Parcelable.Creator<InstrumentChangedScope> {
    override fun createFromParcel(parcel: Parcel): InstrumentChangedScope {
      // The value is read only to keep the parcel position in step with writeToParcel.
      parcel.readInt()
      return InstrumentChangedScope
    }

    override fun newArray(size: Int): Array<InstrumentChangedScope?> {
      return arrayOfNulls(size)
    }
  }
}
