/*
 * Creates a NohoButton and binds a ButtonUiModel onto it. On a rebind, type, text and subText are
 * pushed only when they differ from the previous model. On the first bind oldModel is null, so
 * each comparison sees a change and every field is applied.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoButton
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

internal class ButtonViewRef(context: Context) : StandardViewRef<ButtonUiModel<*>, NohoButton>(
  context
) {

  /**
   * A button has no child view refs.
   */
  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun createView(
    context: Context,
    model: ButtonUiModel<*>
  ): NohoButton {
    return NohoButton(context, null)
  }

  override fun doBind(
    oldModel: ButtonUiModel<*>?,
    newModel: ButtonUiModel<*>
  ) {
    super.doBind(oldModel, newModel)
    val view = androidView
    with(view) {
      if (oldModel?.type != newModel.type) {
        apply(newModel.type)
      }

      if (oldModel?.text != newModel.text) {
        text = newModel.text.evaluate(view.context)
      }

      // isTwoLines and isEnabled are cheap to set, so they are assigned on every bind without
      // comparing.
      isTwoLines = newModel.isTwoLines

      if (oldModel?.subText != newModel.subText) {
        subText = newModel.subText?.evaluate(context)
      }

      isEnabled = newModel.isEnabled

      setOnClickDebouncedIfChanged(
          oldModel?.onClick, newModel.onClick
      )
    }
  }
}
