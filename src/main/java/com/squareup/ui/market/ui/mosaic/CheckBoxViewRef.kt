/*
 * Creates a CheckImageView that shows a drawable built from the model's style, and binds enabled,
 * error, indeterminate, checked and click state from each model. The style is applied only at
 * creation, so canUpdateTo forces a new view whenever the style differs.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.ui.views.CheckImageView
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

internal class CheckBoxViewRef(context: Context) : StandardViewRef<MarketCheckbox.Model<*>, CheckImageView>(context) {
  override fun createView(context: Context, model: MarketCheckbox.Model<*>): CheckImageView = CheckImageView(context).apply {
    setImageDrawable(createBackgroundDrawable(context, model.style))
  }

  override fun canUpdateTo(
    currentModel: MarketCheckbox.Model<*>,
    newModel: MarketCheckbox.Model<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) &&
      currentModel.style == newModel.style

  override fun doBind(oldModel: MarketCheckbox.Model<*>?, newModel: MarketCheckbox.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.run {
      isEnabled = newModel.isEnabled
      isError = newModel.isError
      isIndeterminate = newModel.isIndeterminate
      setChecked(newModel.isChecked)
      val oldListener = oldModel?.onClick
      val newListener = newModel.onClick
      // The listener changes only when the onClick value differs from the old model's or the ref's
      // model is null. A null onClick clears any earlier listener, so stale clicks stop firing.
      if (oldListener != newListener || model == null) {
        if (newListener != null) {
          onClickDebounced {
            newListener()
          }
        } else {
          setOnClickListener(null)
        }
      }
    }
  }

  override val children: Sequence<ViewRef<*, *>> = emptySequence()
}
