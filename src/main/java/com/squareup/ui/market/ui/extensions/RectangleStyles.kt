/*
 * Turns a RectangleStyle into a DrawableModel by building a rectangle inside the DrawableModels
 * scope and reading back the model it produced.
 */
package com.squareup.ui.market.ui.extensions

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.ui.drawables.rectangle
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels

internal fun RectangleStyle.toDrawableModel(): DrawableModel = with(DrawableModels) {
  context.rectangle(
      color = color.toColorModel(),
      strokeWidth = borderWidth,
      strokeColor = borderColor.toColorModel(),
      cornerRadius = borderRadius
  )
  // Reads the result from currentModel, then resets it to null so the shared scope starts empty
  // next time.
  currentModel!!.also { currentModel = null }
}
