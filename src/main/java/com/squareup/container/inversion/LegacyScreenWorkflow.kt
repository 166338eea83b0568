/*
 * Wraps a legacy Mortar screen, identified by a container key, as a stateless workflow that
 * renders a MortarLayoutScreen for that key. Each render runs a lifecycle worker that marks the
 * key's scope as the current screen when it starts and clears that flag when it stops.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.findScope
import com.squareup.container.requireScope
import com.squareup.container.setCurrentScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import shadow.mortar.MortarScope

class LegacyScreenWorkflow(
  private val workflowScope: MortarScope,
  private val key: ContainerTreeKey
) : StatelessWorkflow<Unit, Nothing, MortarLayoutScreen>() {

  private val lifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() {
      // Marks this screen's scope as current while the worker runs.
      (workflowScope.requireScope(key)).setCurrentScreen(
          true
      )
    }

    // If the workflow scope is already destroyed or has no scope for the key, this returns early
    // and changes nothing.
    override fun onStopped() {
      (workflowScope.takeIf { !it.isDestroyed }
              ?.let { it.findScope(key) } ?: return).setCurrentScreen(
          false
      )
    }
  }

  override fun render(
    props: Unit,
    context: RenderContext
  ): MortarLayoutScreen {
    // The same worker instance is passed on every render. Its output maps to noAction, so it never
    // changes workflow state.
    context.runningWorker(lifecycleWorker, "") { WorkflowAction.noAction() }
    return MortarLayoutScreen(key)
  }
}
