package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * A [StandardUiModel] showing [rendering] with the view that the ViewRegistry of [viewEnvironment]
 * builds for it.
 */
data class WorkflowUiModel<R, P>(
  override val params: P,
  val rendering: R & Any,
  val viewEnvironment: ViewEnvironment
) : StandardUiModel<View, P>() {

  override fun createViewRef(context: Context): ViewRef<*, *> = WorkflowViewRef<R>(context)
}
