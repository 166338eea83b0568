/*
 * Holds mutable settings for a rectangle shape and supplies a RectangleDrawableRef that turns them
 * into a drawable; width and height also decide intrinsic sizing.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.px
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * A null strokeWidth means no stroke is set at all, while a zero width still sets one.
 */
data class RectangleDrawableModel(
  override var width: DimenModel? = null,
  override var height: DimenModel? = null,
  var color: ColorModel = FixedColorModel(0),
  var strokeWidth: DimenModel? = null,
  var strokeColor: ColorModel = FixedColorModel(0),
  var cornerRadius: DimenModel = 0.px
) : ShapeDrawableModel() {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    RectangleDrawableRef(context)
}
