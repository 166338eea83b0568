/*
 * Renders the text workflow as a child with text as props, mapping each output string to an action
 * through handler.
 */
package com.squareup.workflow.pos.text

import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction

public fun <P, S, O> BaseRenderContext<P, S, O>.renderEditText1(
  text: String?,
  key: String = "",
  handler: (String) -> WorkflowAction<P, S, O>
): WorkflowEditableText =
    renderChild(TextWorkflow, text, key = key, handler = handler)
