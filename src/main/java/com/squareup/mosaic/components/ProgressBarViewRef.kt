package com.squareup.mosaic.components

import android.content.Context
import android.widget.ProgressBar
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

/** Shows a [ProgressSpinnerUiModel]: an indeterminate progress bar in the style of its attr. */
internal class ProgressBarViewRef(context: Context) :
  StandardViewRef<ProgressSpinnerUiModel<*>, ProgressBar>(context) {

  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  /** The style attr is read when the view is made, so a model with another one needs a new view. */
  override fun canUpdateTo(
    currentModel: ProgressSpinnerUiModel<*>,
    newModel: ProgressSpinnerUiModel<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.attr == newModel.attr

  override fun createView(
    context: Context,
    model: ProgressSpinnerUiModel<*>
  ): ProgressBar = ProgressBar(context, null, model.attr).apply { isIndeterminate = true }
}
