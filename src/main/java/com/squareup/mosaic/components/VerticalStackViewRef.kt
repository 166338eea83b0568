/*
 * Renders a VerticalStackUiModel as a vertical LinearLayout. doBind sets padding and then hands
 * subModels to a ModelsList, which reports insertions, removals and changes by position through
 * the Changes callbacks. Those callbacks keep the layout's children in the same order as the list.
 * Each child's layout params come from its Params: HeightType sets height and weight, and spacing
 * becomes the top margin. Saved state is delegated to the ModelsList.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.mosaic.components.VerticalStackUiModel.Params
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.lists.ModelsList

class VerticalStackViewRef(context: Context) : StandardViewRef<VerticalStackUiModel<*>, LinearLayout>(context) {
  /**
   * Holds the child view refs that children exposes.
   */
  private val viewList = ModelsList(
    context,
    object : ModelsList.Changes<UiModel<Params>> {

      private fun configure(item: UiModel<Params>, androidView: View) {
        // Keeps existing LinearLayout params so their other fields survive; otherwise it starts
        // from match-parent width and wrap-content height, which HeightType may then override.
        val params = (androidView.layoutParams as? LinearLayout.LayoutParams) ?: verticalItemLayout()
        item.params.height.configure(params)
        // The first child gets this margin as well, on top of the stack's top padding.
        params.topMargin = item.params.spacing.toOffset(context)
        androidView.layoutParams = params
      }

      override fun onCleared() {
        androidView.removeAllViews()
      }

      // Relies on layout children staying aligned with list positions: the i-th changed item is
      // the view at position + i.
      override fun onChanged(position: Int, newItems: List<UiModel<Params>>) {
        newItems.forEachIndexed { i, model ->
          configure(model, androidView.getChildAt(position + i))
        }
      }

      override fun onInserted(position: Int, newItems: List<UiModel<Params>>, newAndroidViews: Sequence<View>) {
        // Indexes follow the insert point; inserting two items at position 3 places them at 3 and
        // 4.
        newItems.asSequence().zip(newAndroidViews).forEachIndexed { i, (model, view) ->
          configure(model, view)
          androidView.addView(view, position + i)
        }
      }

      override fun onRemoved(position: Int, count: Int) {
        androidView.removeViews(position, count)
      }

      // Unchanged items keep their existing view and layout params.
      override fun onUnchanged(
        oldPosition: Int,
        oldItem: UiModel<Params>,
        newPosition: Int,
        newItem: UiModel<Params>
      ) {
      }
    }
  )

  /**
   * Retrieves child [ViewRef]s for this view.
   */
  override val children: Sequence<ViewRef<*, *>> get() = viewList.subViews.asSequence()

  override fun createView(context: Context, model: VerticalStackUiModel<*>): LinearLayout = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
  }

  override fun doBind(oldModel: VerticalStackUiModel<*>?, newModel: VerticalStackUiModel<*>) {
    super.doBind(oldModel, newModel)
    val context = androidView.context
    // Horizontal padding goes on the left and right, vertical padding on the top and bottom.
    androidView.setPadding(
      newModel.horizontalPadding.toOffset(context),
      newModel.verticalPadding.toOffset(context),
      newModel.horizontalPadding.toOffset(context),
      newModel.verticalPadding.toOffset(context)
    )
    // Passes the whole child list on every bind; child views change only through the callbacks
    // above.
    viewList.bind(newModel.subModels)
  }

  override fun saveInstanceState(): ModelsList.State? {
    //Delegate to viewList to save state
    return viewList.saveInstanceState()
  }

  override fun restoreInstanceState(parcelable: Parcelable) {
    //Delegate to viewList to restore state
    viewList.restoreInstanceState(parcelable)
  }

  private fun verticalItemLayout() = LinearLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
  )
}
