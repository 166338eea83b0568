/*
 * Binds a WorkflowEditModel onto a NohoEditRow. The editable text is pushed on every bind, while
 * the hint and IME action are written only when they differ from the previous model.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import com.squareup.noho.NohoEditRow
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow.pos.text.setWorkflowText
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence

class WorkflowEditViewRef(
  context: Context,
) : StandardViewRef<WorkflowEditModel<*>, NohoEditRow>(context) {

  override fun createView(context: Context, model: WorkflowEditModel<*>): NohoEditRow {
    return NohoEditRow(context)
  }

  override fun doBind(
    oldModel: WorkflowEditModel<*>?,
    newModel: WorkflowEditModel<*>
  ) {
    super.doBind(oldModel, newModel)
    // Throws a NullPointerException if the model was built without a workflowEditableText.
    androidView.setWorkflowText(newModel.workflowEditableText!!)

    // On the first bind oldModel is null, so the hint and the IME option are both applied then.
    // The content description is set to the evaluated hint.
    if (oldModel?.hint != newModel.hint) {
      androidView.run {
        hint = newModel.hint.evaluate(androidView.context)
        contentDescription = hint
      }
    }

    if (oldModel?.imeOption != newModel.imeOption) {
      androidView.imeOptions = newModel.imeOption
    }
  }

  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()
}
