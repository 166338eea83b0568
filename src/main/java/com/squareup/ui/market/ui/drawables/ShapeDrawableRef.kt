/*
 * Turns a shape model into a drawable: subclasses build the bare shape in createShape, and
 * createDrawable decides whether to wrap it with explicit dimensions.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

abstract class ShapeDrawableRef<M : ShapeDrawableModel>(
  val context: Context
) : ImmutableDrawableRef<M, Drawable>() {

  abstract fun createShape(model: M): Drawable

  override fun createDrawable(model: M): Drawable =
    createShape(model).let { shape ->
      when (val width = model.width) {
        // Wrapping needs both sizes, so a model with a width but no height gets the bare shape
        // back.
        null -> shape
        else -> when (val height = model.height) {
          null -> shape
          else -> IntrinsicSizeDrawable(
            shape,
            width.toSize(context),
            height.toSize(context)
          )
        }
      }
    }
}
