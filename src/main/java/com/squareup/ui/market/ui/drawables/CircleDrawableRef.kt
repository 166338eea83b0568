/*
 * Renders a CircleDrawableModel as an oval GradientDrawable filled with the model's colour and
 * stroked with its stroke width and colour, each resolved against the ref's context.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable

class CircleDrawableRef(context: Context) : ShapeDrawableRef<CircleDrawableModel>(context) {
  override fun createShape(model: CircleDrawableModel): GradientDrawable =
    GradientDrawable().apply {
      shape = GradientDrawable.OVAL
      setColor(model.color.toColorStateList(context))
      setStroke(
          model.strokeWidth.toSize(context),
          model.strokeColor.toColorStateList(context)
      )
    }
}
