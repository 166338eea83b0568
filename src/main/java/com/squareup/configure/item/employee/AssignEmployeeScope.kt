/*
 * Defines a navigation scope nested in ConfigureItemScope. Building it looks up the
 * assign-employee runner in the parent scope's Dagger component and lets the runner register its
 * services on the new scope's builder. CREATOR restores the scope from its saved parent scope.
 */
package com.squareup.configure.item.employee

import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.configure.item.InConfigureItemScope
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import shadow.mortar.MortarScope

/**
 * A [MortarScope] under [ConfigureItemScope] that instantiates and registers [AssignEmployeeWorkflowRunner].
 */
class AssignEmployeeScope(configureItemScope: ConfigureItemScope) :
  InConfigureItemScope(configureItemScope) {
  /**
   * The parent scope's component must implement this interface, or buildScope cannot obtain the
   * runner.
   */
  interface ParentComponent {
    fun assignEmployeeWorkflowRunner(): AssignEmployeeWorkflowRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val componentRegistry = Components.component(parentScope, ParentComponent::class.java)
    val runner = componentRegistry.assignEmployeeWorkflowRunner()
    val builder = super.buildScope(parentScope)
    // The runner adds its services to the builder that the superclass produced, so they live in
    // this new scope.
    runner.registerServices(builder)
    return builder
  }

  companion object {
    /**
     * The !! makes restoring throw a NullPointerException if the parcel holds no
     * ConfigureItemScope.
     */
    @JvmField val CREATOR: Parcelable.Creator<AssignEmployeeScope> = ContainerTreeKey.PathCreator.fromParcel { parcel ->
        AssignEmployeeScope(parcel.readParcelable<ConfigureItemScope>(ConfigureItemScope::class.java.classLoader)!!)
    }
  }
}
