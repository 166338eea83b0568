/*
 * Hosts a workflow rendering inside Mosaic. The view is built through the ViewRegistry found in
 * the model's own ViewEnvironment, and each bind forwards the new rendering and environment to
 * that view.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence

class WorkflowViewRef<R>(
  context: Context
) : StandardViewRef<WorkflowUiModel<R, Any>, View>(context) {

  /**
   * An update is allowed only when the parent check passes and the existing view reports that it
   * can show the new rendering.
   */
  override fun canUpdateTo(
    currentModel: WorkflowUiModel<R, Any>,
    newModel: WorkflowUiModel<R, Any>
  ): Boolean =
    super.canUpdateTo(currentModel, newModel) && androidView.canShowRendering(newModel.rendering)

  override fun doBind(
    oldModel: WorkflowUiModel<R, Any>?,
    newModel: WorkflowUiModel<R, Any>
  ) {
    super.doBind(oldModel, newModel)
    androidView.showRendering(newModel.rendering, newModel.viewEnvironment)
  }

  override fun createView(context: Context, model: WorkflowUiModel<R, Any>): View {
    // The registry is looked up in the model's environment, so which view gets built depends on
    // the factories that environment holds.
    return model.viewEnvironment[ViewRegistry].buildView(
      model.rendering, model.viewEnvironment, context
    )
  }

  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()
}
