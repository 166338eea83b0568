package com.squareup.workflow.pos.mosaic

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds a [WorkflowEditModel], configured by [block].
 */
inline fun <P : Any> UiModelContext<P>.workflowEdit(
  block: WorkflowEditModel<P>.() -> Unit
) {
  // createParams() supplies the params, and block runs before the model is added.
  add(WorkflowEditModel(createParams()).apply(block))
}
