package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.toOffsetOrDefault
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.drawables.LayersDrawable

/**
 * Data class holding the parameters for creating a [LayersDrawable].
 *
 * If [width] or [height] is null, it uses the dimensions of the lowest layer.
 */
data class LayersDrawableModel(
  val width: DimenModel?,
  val height: DimenModel?,
  @PublishedApi internal val items: MutableList<LayerModel> = mutableListOf()
) : DrawableModel(), DrawableModelContext {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = LayersDrawableRef(context)

  /** Draws [DrawableModel] inside a layer, centered within the drawable. */
  inline fun center(
    scaleWithViewport: Boolean = true,
    block: DrawableModelContext.() -> Unit
  ) {
    // The block is expected to leave its model in DrawableModels.currentModel; the !! throws if it
    // added none.
    block(DrawableModels.context)
    val child = DrawableModels.currentModel!!
    // Cleared so the next builder call starts without this child.
    DrawableModels.currentModel = null
    items += CenterAtModel(null, null, scaleWithViewport, child)
  }

  /** Draws [DrawableModel] in a layer at the given center [x] and [y] coordinate. */
  inline fun centerAt(
    x: DimenModel? = null,
    y: DimenModel? = null,
    scaleWithViewport: Boolean = true,
    block: DrawableModelContext.() -> Unit
  ) {
    block(DrawableModels.context)
    val child = DrawableModels.currentModel!!
    DrawableModels.currentModel = null
    items += CenterAtModel(x, y, scaleWithViewport, child)
  }

  /** Draws [DrawableModel] in a layer at the given top-left [x] and [y] coordinate. */
  inline fun topLeft(
    x: DimenModel,
    y: DimenModel,
    scaleWithViewport: Boolean = true,
    block: DrawableModelContext.() -> Unit
  ) {
    block(DrawableModels.context)
    val child = DrawableModels.currentModel!!
    DrawableModels.currentModel = null
    items += TopLeftModel(x, y, scaleWithViewport, child)
  }

  /**
   * A model added directly becomes a top-left layer at offset 0 that scales with the viewport.
   */
  override fun add(model: DrawableModel) {
    items += TopLeftModel(null, null, true, model)
  }

  /**
   * Each layer pairs a child model with how it is placed; the set of placements is closed.
   */
  sealed interface LayerModel {
    fun createPositioning(context: Context): LayersDrawable.Positioning
    val drawableModel: DrawableModel
  }

  data class CenterAtModel(
    val x: DimenModel?,
    val y: DimenModel?,
    val scaleWithViewport: Boolean,
    override val drawableModel: DrawableModel
  ) : LayerModel {
    /**
     * A null coordinate becomes -1 here, not the 0 used by TopLeftModel.
     */
    override fun createPositioning(context: Context): LayersDrawable.Positioning.CenterAt =
      LayersDrawable.Positioning.CenterAt(x.toOffsetOrDefault(context, -1), y.toOffsetOrDefault(context, -1), scaleWithViewport)
  }

  data class TopLeftModel(
    val x: DimenModel?,
    val y: DimenModel?,
    val scaleWithViewport: Boolean,
    override val drawableModel: DrawableModel
  ) : LayerModel {
    /**
     * A null coordinate becomes 0.
     */
    override fun createPositioning(context: Context): LayersDrawable.Positioning.TopLeft =
      LayersDrawable.Positioning.TopLeft(x.toOffsetOrDefault(context, 0), y.toOffsetOrDefault(context, 0), scaleWithViewport)
  }
}
