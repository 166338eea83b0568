package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.drawables.LayersDrawable

class LayersDrawableRef(
  val context: Context
) : ImmutableDrawableRef<LayersDrawableModel, LayersDrawable>() {
  override fun createDrawable(model: LayersDrawableModel): LayersDrawable {
    // All child drawables and placements are built up front, in item order. The iterator lets the
    // sizeless path take the first one apart from the rest.
    val layers = model
      .items
      .map {
        it.drawableModel.toDrawable(context) to it.createPositioning(context)
      }
      .iterator()

    // A fixed size needs both dimensions. If only one is set, it is ignored and the first layer's
    // size is used.
    if (model.width != null && model.height != null) {
      return LayersDrawable(model.width.toOffset(context), model.height.toOffset(context)).apply {
        layers.forEach { (layer, positioning) ->
          add(layer, positioning)
        }
      }
    }

    // If both width + height aren't set, start from the first layer and dimensionless mode,
    // then fill in the rest.
    // Throws if there are no layers.
    return LayersDrawable(layers.next().first).apply {
      // Only the layers after the first remain in the iterator here.
      layers.forEach { (drawable, positioning) ->
        add(drawable, positioning)
      }
    }
  }
}
