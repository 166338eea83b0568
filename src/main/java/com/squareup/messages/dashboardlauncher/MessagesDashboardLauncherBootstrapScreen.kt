/*
 * Opens the messages dashboard launcher. The key places itself under
 * MessagesDashboardLauncherScope and, when registered, starts that scope's workflow runner at the
 * given destination.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.container.BackStackedBootstrapTreeKey
import shadow.mortar.MortarScope

/** Starts the messages dashboard launcher at [destination]. */
class MessagesDashboardLauncherBootstrapScreen(
  private val destination: MessagesDashboardLauncherDestination
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = MessagesDashboardLauncherScope

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up in scope, so the parent scope must already have registered it.
    MessagesDashboardLauncherWorkflowRunner.get(scope).startWorkflow(destination)
  }
}
