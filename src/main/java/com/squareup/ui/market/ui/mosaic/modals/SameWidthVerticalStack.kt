/*
 * Stacks a list of child UI models as children of a vertical LinearLayout. Model collects the
 * children through add, acting as a UiModelContext for them, and creates a Ref as its view
 * reference. On each bind, Ref passes the element list to a ModelsList, which reports changes
 * through the callback. Only inserts and removals touch the LinearLayout's child views; changed
 * and unchanged items need no work here.
 */
package com.squareup.ui.market.ui.mosaic.modals

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.lists.IdParams
import com.squareup.ui.mosaic.lists.ModelsList

/**
 * A bunch of vertically-stacked items that all have the same width.
 */
public object SameWidthVerticalStack {
  public data class Model<out P : Any>(
    override val params: P,
    internal val elements: MutableList<UiModel<Model.Params>> = ArrayList()
  ) : StandardUiModel<LinearLayout, P>(), UiModelContext<Model.Params>, LateLocals {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var locals: Locals

    override fun createParams(): Params = Params()

    /**
     * Each child created through createParams starts with itemId 0.
     */
    data class Params(override var itemId: Int = 0) : IdParams

    override fun add(model: UiModel<Params>) {
      elements += model
    }

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)
  }

  public class Ref(context: Context) : StandardViewRef<Model<*>, LinearLayout>(context) {
    private val callback =
      object : ModelsList.Changes<UiModel<Model.Params>> {
        override fun onChanged(
          position: Int,
          newItems: List<UiModel<Model.Params>>
        ) {
          // No-op, UiModels don't need to propagate any changes.
        }

        override fun onUnchanged(
          oldPosition: Int,
          oldItem: UiModel<Model.Params>,
          newPosition: Int,
          newItem: UiModel<Model.Params>
        ) {
          // No-op, children don't need to propagate any changes.
        }

        override fun onInserted(
          position: Int,
          newItems: List<UiModel<Model.Params>>,
          newAndroidViews: Sequence<View>
        ) {
          // Views go in at consecutive indexes from position, so position 2 with three views
          // places them at 2, 3 and 4 in order.
          newAndroidViews.forEachIndexed { offset, view ->
            androidView.addView(view, position + offset)
          }
        }

        override fun onRemoved(
          position: Int,
          count: Int
        ) {
          // Removes count views starting at position, which keeps the layout's child indexes in
          // step with the list positions.
          androidView.removeViews(position, count)
        }

        override fun onCleared() {
          // No-op.
        }
      }

    private val modelsList =
      ModelsList<UiModel<Model.Params>, Model.Params>(context, callback)

    /**
     * Exposes the child view references that modelsList holds as this ref's children.
     */
    override val children: Sequence<ViewRef<*, *>> = modelsList.subViews.asSequence()

    override fun createView(
      context: Context,
      model: Model<*>
    ): LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      // Passes the new element list to modelsList, which reports the changes through the callback.
      modelsList.bind(newModel.elements)
    }
  }
}
