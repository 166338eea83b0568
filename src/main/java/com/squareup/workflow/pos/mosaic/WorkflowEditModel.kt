package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.squareup.noho.NohoEditRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * A [StandardUiModel] for a [NohoEditRow], using a [WorkflowEditableText]
 *
 * @param params an object that describes the parameters being updated.
 * @property workflowEditableText the [WorkflowEditableText] shown and edited in the row
 * @property hint the hint text
 * @property imeOption an [EditorInfo] IME action value.
 */
data class WorkflowEditModel<P : Any>(
  override val params: P,
  var hint: TextModel<CharSequence> = TextModel.empty,
  var workflowEditableText: WorkflowEditableText? = null,
  var imeOption: Int = EditorInfo.IME_ACTION_DONE
) : StandardUiModel<NohoEditRow, P>() {

  /**
   * As a data class, equal hint and imeOption values let the view ref skip reapplying them.
   * Binding requires workflowEditableText to be non-null.
   */
  override fun createViewRef(context: Context): ViewRef<*, *> {
    return WorkflowEditViewRef(context)
  }
}
