/*
 * Adds a WorkflowUiModel, carrying a rendering and its ViewEnvironment, to a Mosaic
 * UiModelContext. The deprecated workflow0 turns ContainerHints into a ViewEnvironment and
 * delegates to workflow.
 */
package com.squareup.workflow.pos.mosaic

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.toViewEnvironment
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow1.ui.ViewEnvironment

fun <R : Any, P> UiModelContext<P>.workflow(
  rendering: R,
  viewEnvironment: ViewEnvironment,
  block: WorkflowUiModel<R, P>.() -> Unit = {}
) {
  // createParams() supplies the model's params, and block can adjust the model before it is added.
  add(WorkflowUiModel(createParams(), rendering, viewEnvironment).apply(block))
}

@Deprecated(
  "Use workflow1 and UiModelContext.workflow",
  ReplaceWith("workflow", "com.squareup.workflow.pos.mosaic.workflow")
)
@Suppress("unused")
fun <R : Any, P> UiModelContext<P>.workflow0(
  rendering: R,
  hints: ContainerHints,
  block: WorkflowUiModel<R, P>.() -> Unit = {}
) {
  workflow(rendering, hints.toViewEnvironment(), block)
}
