/*
 * Describes a filled, optionally stroked circle as a shape model whose width and height both come
 * from one size. The circle builders add one to the receiving context, either from arguments or
 * from a configuration block. The model creates a CircleDrawableRef for rendering.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * Stroke width defaults to 0 px, and size may stay null, in which case both width and height
 * report null.
 */
data class CircleDrawableModel(
  var size: DimenModel? = null,
  var color: ColorModel = FixedColorModel(0),
  var strokeWidth: DimenModel = 0.px,
  var strokeColor: ColorModel = FixedColorModel(0)
) : ShapeDrawableModel() {
  // A circle uses its size for both dimensions.
  override val width: DimenModel?
    get() = size

  override val height: DimenModel?
    get() = size

  override fun createDrawableRef(context: Context): DrawableRef<*, *> = CircleDrawableRef(context)
}

fun DrawableModelContext.circle(
  size: DimenModel? = null,
  color: ColorModel = FixedColorModel(0),
  strokeWidth: DimenModel = 0.px,
  strokeColor: ColorModel = FixedColorModel(0)
) = add(CircleDrawableModel(size, color, strokeWidth, strokeColor))

fun DrawableModelContext.circle(block: CircleDrawableModel.() -> Unit) = add(
    CircleDrawableModel().apply(block)
)
