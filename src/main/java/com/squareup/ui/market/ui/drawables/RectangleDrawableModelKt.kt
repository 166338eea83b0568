/*
 * Adds RectangleDrawableModel instances to the receiving DrawableModelContext, either built from
 * arguments or configured in a block.
 */
package com.squareup.ui.market.ui.drawables

import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.DrawableModelContext

fun DrawableModelContext.rectangle(
  width: DimenModel? = null,
  height: DimenModel? = null,
  color: ColorModel = FixedColorModel(0),
  strokeWidth: DimenModel = 0.px,
  strokeColor: ColorModel = FixedColorModel(0),
  cornerRadius: DimenModel = 0.px
) {
  // Here strokeWidth defaults to 0.px rather than null, so the ref still calls setStroke, with
  // size 0.
  RectangleDrawableModel(width, height, color, strokeWidth, strokeColor, cornerRadius)
    .also { model -> add(model) }
}

fun DrawableModelContext.rectangle(block: RectangleDrawableModel.() -> Unit) {
  // This overload starts from the model's own defaults, so a block that leaves strokeWidth unset
  // yields no stroke.
  RectangleDrawableModel()
    .apply(block)
    .also { model -> add(model) }
}
