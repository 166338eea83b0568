/*
 * Runs the messages dashboard launcher workflow inside the POS container. startWorkflow sets the
 * destination props and makes sure the workflow is running. Each screen update is pushed onto the
 * container, and any result goes back past this workflow. Both subscriptions are made when a
 * Mortar scope is entered.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class MessagesDashboardLauncherWorkflowRunner @Inject constructor(
  override val workflow1: MessagesDashboardLauncherWorkflow,
  private val container: PosContainer,
  viewFactory: MessagesDashboardLauncherViewFactory
) : DynamicPropsWorkflowV2Runner<MessagesDashboardLauncherDestination, MessagesDashboardLauncherOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  /**
   * Both subscriptions are tied to newScope's lifetime.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens()
        .subscribeWith(newScope) { container.pushStack(it) }
    onResult()
        .subscribeWith(newScope) {
          // The output value is ignored, and any result removes this workflow from history.
          container.goBackPastWorkflow(NAME)
        }
  }

  fun startWorkflow(props: MessagesDashboardLauncherDestination): MessagesDashboardLauncherWorkflowRunner =
    apply {
      // Props are set before ensureWorkflow, so the workflow runs with this destination.
      this.props = props
      ensureWorkflow()
    }

  companion object {
    /**
     * This key is used both to register the runner and, in get, to look it up.
     */
    private val NAME: String = MessagesDashboardLauncherWorkflowRunner::class.java.name

    fun get(scope: MortarScope): MessagesDashboardLauncherWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
