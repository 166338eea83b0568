package com.squareup.ui.blueprint.mosaic

import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.blueprint.UpdateContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.lists.IdParams
import com.squareup.ui.mosaic.lists.ModelsList

/**
 * The [UpdateContext] of a blueprint made of mosaic models: each update adds its models with
 * [addModel], then [updateViewRefs] creates, rebinds or removes their views in the layout.
 *
 * The n-th model added gets the view id the n-th model had in the previous update, so the views
 * and the constraint set of an unchanged layout are kept.
 */
class MosaicUpdateContext(
  constraintLayout: ConstraintLayout
) : UpdateContext(constraintLayout) {

  /** Params of a model in a blueprint: [viewId] is the id of its view in the layout. */
  data class MosaicItemParams(
    var viewId: Int = 0
  ) : IdParams {
    override var itemId: Int
      get() = viewId
      set(value) {
        viewId = value
      }
  }

  private class Item(
    val model: UiModel<MosaicItemParams>,
    val width: Int,
    val height: Int
  )

  private val viewIds = mutableListOf<Int>()
  private val pending = mutableListOf<Item>()
  private var sizes = mutableMapOf<Int, Pair<Int, Int>>()
  private val views = mutableListOf<View>()

  /** False once an update added or removed views: the constraint set must be applied again. */
  var canReuseConstraintSet: Boolean = false
    private set

  val viewList = ModelsList<UiModel<MosaicItemParams>, MosaicItemParams>(
    constraintLayout.context,
    object : ModelsList.Changes<UiModel<MosaicItemParams>> {
      override fun onCleared() {
        views.forEach(constraintLayout::removeView)
        views.clear()
        canReuseConstraintSet = false
      }

      override fun onChanged(
        position: Int,
        newItems: List<UiModel<MosaicItemParams>>
      ) {
        newItems.forEachIndexed { i, model -> views[position + i].resize(model) }
      }

      override fun onInserted(
        position: Int,
        newItems: List<UiModel<MosaicItemParams>>,
        newAndroidViews: Sequence<View>
      ) {
        newItems.asSequence().zip(newAndroidViews).forEachIndexed { i, (model, view) ->
          view.id = model.params.viewId
          view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
          view.resize(model)
          views.add(position + i, view)
          constraintLayout.addView(view)
        }
        canReuseConstraintSet = false
      }

      override fun onRemoved(
        position: Int,
        count: Int
      ) {
        repeat(count) { constraintLayout.removeView(views.removeAt(position)) }
        canReuseConstraintSet = false
      }

      override fun onUnchanged(
        oldPosition: Int,
        oldItem: UiModel<MosaicItemParams>,
        newPosition: Int,
        newItem: UiModel<MosaicItemParams>
      ) {
        views[newPosition].resize(newItem)
      }
    }
  )

  private fun View.resize(model: UiModel<MosaicItemParams>) {
    val (width, height) = sizes.getValue(model.params.viewId)
    val params = layoutParams as ConstraintLayout.LayoutParams
    if (params.width != width || params.height != height) {
      params.width = width
      params.height = height
      layoutParams = params
    }
  }

  /** Starts a new update: no model is added yet. */
  override fun reset() {
    super.reset()
    pending.clear()
    sizes = mutableMapOf()
  }

  /**
   * Adds [model], sized [width] x [height] (0 to match its constraints), and gives it its view
   * id.
   */
  fun addModel(
    model: UiModel<MosaicItemParams>,
    width: Int,
    height: Int
  ) {
    val index = pending.size
    if (index == viewIds.size) viewIds += generateViewId()
    val id = viewIds[index]
    model.params.viewId = id
    pending += Item(model, width, height)
    sizes[id] = width to height
    constraintSet.constrainWidth(id, width)
    constraintSet.constrainHeight(id, height)
  }

  /** Brings the views in line with the models added since [reset]. */
  fun updateViewRefs() {
    canReuseConstraintSet = true
    viewList.bind(pending.map { it.model })
  }

  fun saveInstanceState(): Parcelable = viewList.saveInstanceState() ?: ModelsList.State(emptyList())

  fun restoreInstanceState(parcelable: Parcelable) {
    viewList.restoreInstanceState(parcelable)
  }
}
