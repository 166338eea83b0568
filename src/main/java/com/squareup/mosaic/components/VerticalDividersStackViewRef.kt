/*
 * Renders a VerticalDividersStackUiModel as a vertical NohoLinearLayout whose children follow the
 * model's sub-models in order. On each bind, padding is applied from the model and the sub-model
 * list is handed to a ModelsList. The ModelsList reports differences back through the Changes
 * callbacks, which insert, remove or clear child views and reset the layout params of changed or
 * inserted children from each item's divider edges. Saved and restored state is delegated to the
 * same ModelsList.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.mosaic.components.VerticalDividersStackUiModel.Params
import com.squareup.noho.NohoLinearLayout
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.lists.ModelsList

internal class VerticalDividersStackViewRef(context: Context) :
  StandardViewRef<VerticalDividersStackUiModel<*>, NohoLinearLayout>(context) {

  private val viewListChanges = object : ModelsList.Changes<UiModel<Params>> {
    override fun onCleared() {
      androidView.removeAllViews()
    }

    override fun onChanged(
      position: Int,
      newItems: List<UiModel<Params>>
    ) {
      // Changed items line up one-to-one with existing children starting at position, so index +
      // position picks each child; only its layout params are reset here.
      newItems.forEachIndexed { index, model ->
        configure(model, androidView.getChildAt(index + position))
      }
    }

    override fun onUnchanged(oldPosition: Int, oldItem: UiModel<Params>, newPosition: Int, newItem: UiModel<Params>) {
      // Nothing to do.
    }

    override fun onInserted(
      position: Int,
      newItems: List<UiModel<Params>>,
      newAndroidViews: Sequence<View>
    ) {
      // zip pairs each new model with its view and stops at the shorter sequence; for example, two
      // items at position 3 are added at child indices 3 and 4.
      newItems.asSequence()
          .zip(newAndroidViews)
          .forEachIndexed { index, (model, view) ->
            configure(model, view)
            androidView.addView(view, position + index)
          }
    }

    override fun onRemoved(position: Int, count: Int) {
      androidView.removeViews(position, count)
    }

    private fun configure(
      item: UiModel<Params>,
      view: View
    ) {
      // Every child is full width and wraps its content height, and the item's edges value is
      // passed into the layout params.
      view.layoutParams = FixedLayoutParams(item.params.edges)
    }
  }

  private val viewList = ModelsList(context, viewListChanges)

  override fun createView(context: Context, model: VerticalDividersStackUiModel<*>) = NohoLinearLayout(context, null).apply {
    orientation = LinearLayout.VERTICAL
  }

  override val children: Sequence<ViewRef<*, *>>
    get() = viewList.subViews.asSequence()

  override fun doBind(
    oldModel: VerticalDividersStackUiModel<*>?,
    newModel: VerticalDividersStackUiModel<*>
  ) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      // Horizontal padding goes on the left and right, and vertical padding on the top and bottom,
      // each resolved with the view's context.
      setPadding(newModel.horizontalPadding.toOffset(context), newModel.verticalPadding.toOffset(context), newModel.horizontalPadding.toOffset(context), newModel.verticalPadding.toOffset(context))
    }
    viewList.bind(newModel.subModels)
  }

  override fun saveInstanceState() = viewList.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    viewList.restoreInstanceState(parcelable)
  }

  private class FixedLayoutParams(
    dividerEdge: DividerEdge
  ) : NohoLinearLayout.DividerLinearLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      dividerEdge.value
  )
}
