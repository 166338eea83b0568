package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.findScope
import com.squareup.container.maybeRestartWorkflowRunner
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * What the root workflow of the main container renders: its workflow scope, first when the scope
 * is made (the container is not built yet), then with the [rendering] of the screens to show.
 */
sealed class RootRendering<out T : Any> {
  abstract val workflowScope: MortarScope
  abstract val rendering: T?

  /** [onContainerBuilt] is told once the container is up, with what to register in its scope. */
  class WorkflowScopeCreated(
    override val workflowScope: MortarScope,
    val onContainerBuilt: (Scoped?) -> Unit
  ) : RootRendering<Nothing>() {
    override val rendering: Nothing? get() = null
  }

  /** [animate] says whether the change to this rendering is animated. */
  class ShowScreen<out T : Any>(
    override val workflowScope: MortarScope,
    override val rendering: T,
    val animate: Boolean
  ) : RootRendering<T>()

  /**
   * Lets the workflow runner of the screen on top restore its workflow, as after a gate that
   * covered it opens.
   */
  fun restartTopWorkflowRunner() {
    if (workflowScope.isDestroyed) return
    val top = workflowScope.flowRunner.flow.history.top<Any>() as? ContainerTreeKey ?: return
    workflowScope.findScope(top)?.maybeRestartWorkflowRunner()
  }
}

/** This rendering with the screens it shows changed by [transform]; a scope-only one as it is. */
fun <T : Any, R : Any> RootRendering<T>.mapRenderingWhenShowing(transform: (T) -> R): RootRendering<R> =
  when (this) {
    is RootRendering.WorkflowScopeCreated -> this
    is RootRendering.ShowScreen -> RootRendering.ShowScreen(workflowScope, transform(rendering), animate)
  }

/** [mapRenderingWhenShowing] for a [rendering] that is a root rendering. */
@JvmName("mapRootRenderingWhenShowing")
fun <T : Any, R : Any> mapRenderingWhenShowing(
  rendering: RootRendering<T>,
  transform: (T) -> R
): RootRendering<R> = rendering.mapRenderingWhenShowing(transform)
