/*
 * Renders the text workflow as a child of a legacy render context, turning each typed string into
 * an action via handler.
 */
package com.squareup.workflow.pos.text

import com.squareup.workflow.RenderContext
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.pos.asWorkflow0

public fun <S : Any, O : Any> RenderContext<S, O>.renderEditText(
  text: String?,
  key: String = "",
  handler: (String) -> WorkflowAction<S, O>
): WorkflowEditableText =
    renderChild(TextWorkflow.asWorkflow0(), text, key = key, handler = handler)
