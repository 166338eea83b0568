/*
 * Builds a GradientDrawable rectangle from a RectangleDrawableModel, resolving its color and
 * dimension models against the stored context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable

class RectangleDrawableRef(
  context: Context
) : ShapeDrawableRef<RectangleDrawableModel>(context) {

  override fun createShape(model: RectangleDrawableModel): GradientDrawable =
    GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(model.color.toColorStateList(context))
      cornerRadius = model.cornerRadius.toFloat(context)
      // A stroke is set only for a non-null width, and any width whose float value is not
      // positive, such as 0.px, is passed as 0 pixels.
      model.strokeWidth?.let { strokeWidth ->
        setStroke(
          if (strokeWidth.toFloat(context) > 0) strokeWidth.toSize(context) else 0,
          model.strokeColor.toColorStateList(context)
        )
      }
    }
}
