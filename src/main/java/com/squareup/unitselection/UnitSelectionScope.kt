/*
 * Defines the Mortar scope key for unit selection, nested under a parent key. When the scope is
 * built, it takes the workflow runner from the parent scope's component and lets it register its
 * services into the new scope's builder. The parent key is its only parcelled state.
 */
package com.squareup.unitselection

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

internal class UnitSelectionScope(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UnitSelectionScope> = object : Parcelable.Creator<UnitSelectionScope> {
      override fun createFromParcel(parcel: Parcel): UnitSelectionScope {
        return UnitSelectionScope(
            parcel.readParcelable<RegisterTreeKey>(UnitSelectionScope::class.java.getClassLoader())!!
        )
      }

      override fun newArray(size: Int): Array<UnitSelectionScope?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    // The parent scope must provide a ParentComponent, and that is the only source of the runner
    // here.
    val runner = Components.component(parentScope, UnitSelectionScope.ParentComponent::class.java)
        .unitSelectionWorkflowRunner()
    runner.registerServices(builder)
    return builder
  }

  override fun getParentKey(): Any {
    return parentKey
  }

  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The parent key is cast to Parcelable and written as the sole field, and createFromParcel
    // reads it back with !!.
    parcel.writeParcelable(parentKey as Parcelable, flags)
  }

  /**
   * Must be implemented by the parent scope's component so that buildScope can obtain the runner.
   */
  interface ParentComponent {
    fun unitSelectionWorkflowRunner(): UnitSelectionWorkflowRunner
  }
}
