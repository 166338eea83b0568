/*
 * A singleton scope key for the messages dashboard launcher. The scope it builds carries the
 * launcher's workflow runner services, with the runner fetched from the parent scope's component.
 */
package com.squareup.messages.dashboardlauncher

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.MortarScope

/** The scope the messages dashboard launcher runs in. */
object MessagesDashboardLauncherScope : InMainActivityScope() {
  /**
   * The parcel creator always restores this same singleton object.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<MessagesDashboardLauncherScope> =
    ContainerTreeKey.PathCreator.forSingleton(MessagesDashboardLauncherScope)

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val scopeBuilder = super.buildScope(parentScope)
    // Runs after super.buildScope, so the runner registers into the builder the parent set up.
    // This needs the parent scope's component to implement ParentComponent.
    Components.component(parentScope, ParentComponent::class.java)
        .messagesDashboardLauncherWorkflowRunner()
        .registerServices(scopeBuilder)
    return scopeBuilder
  }

  /**
   * Anvil adds this interface to the activity-scope component, which is what lets the cast in
   * buildScope succeed.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun messagesDashboardLauncherWorkflowRunner(): MessagesDashboardLauncherWorkflowRunner
  }
}
