/*
 * Renders a LabelUiModel into a NohoLabel. The constructor is chosen by style resource when the
 * view is created, and type and text are updated on bind only when they changed.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoLabel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

class LabelViewRef(context: Context) : StandardViewRef<LabelUiModel<*>, NohoLabel>(context) {
  override val children: Sequence<ViewRef<*, *>> get() = emptySequence()

  override fun createView(context: Context, model: LabelUiModel<*>): NohoLabel {
    // A nonzero styleRes is passed as the default style resource, with no attribute set and no
    // style attribute.
    return when (model.styleRes) {
      0 -> NohoLabel(context)
      else -> NohoLabel(context, null, 0, model.styleRes)
    }
  }

  override fun doBind(
    oldModel: LabelUiModel<*>?,
    newModel: LabelUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    androidView.apply {
      // The type is applied only when there is no explicit style. On the first bind the old type
      // reads as null, so any non-null type is applied.
      if (newModel.styleRes == 0 && oldModel?.type != newModel.type) {
        newModel.type?.let { newType -> apply(newType) }
      }

      if (oldModel?.text != newModel.text) {
        text = newModel.text.evaluate(context)
      }
    }
  }
}
