/*
 * This class behaves like LegacyScreenWorkflow but uses the older workflow API, where
 * RenderContext is generic and runningWorker takes no key. Render always returns a
 * MortarLayoutScreen for the key. The worker it runs sets the key's scope as the current screen on
 * start and unsets it on stop.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.findScope
import com.squareup.container.requireScope
import com.squareup.container.setCurrentScreen
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.WorkflowAction
import shadow.mortar.MortarScope

@Deprecated(
  "Use LegacyScreenWorkflow",
  ReplaceWith("LegacyScreenWorkflow", "com.squareup.container.inversion.LegacyScreenWorkflow")
)
class LegacyScreenWorkflow0(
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

    // This returns early, without touching any flag, if the workflow scope is destroyed or has no
    // scope for the key.
    override fun onStopped() {
      (workflowScope.takeIf { !it.isDestroyed }
              ?.let { it.findScope(key) } ?: return).setCurrentScreen(
          false
      )
    }
  }

  override fun render(
    props: Unit,
    context: RenderContext<Nothing, Nothing>
  ): MortarLayoutScreen {
    context.runningWorker(lifecycleWorker) { WorkflowAction.noAction() }
    return MortarLayoutScreen(key)
  }
}
