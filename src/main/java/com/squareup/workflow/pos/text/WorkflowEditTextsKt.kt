@file:JvmName("WorkflowEditTextsKt")

package com.squareup.workflow.pos.text

import android.widget.TextView

/**
 * Shows [text] in this view, and sends what the user types to its workflow. The view keeps one
 * [WorkflowTextHelper], made on the first call.
 */
fun TextView.setWorkflowText(text: WorkflowEditableText) {
  (WorkflowTextHelper.getForView(this) ?: WorkflowTextHelper.createForView(this)).update(text)
}
