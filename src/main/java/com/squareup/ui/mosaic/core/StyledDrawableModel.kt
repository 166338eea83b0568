package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * This is a Model that will display a pre-defined Drawable with a Style applied. This is useful for
 * theming, as the shape/appearance of the drawable is declared in the Drawable, but it's styling
 * (colors/opacity) is defined in a Style.
 */
data class StyledDrawableModel(
  var drawableId: Int = NO_DRAWABLE,
  var styleId: Int = NO_DRAWABLE
) : DrawableModel() {
  /**
   * Each call returns a fresh ref; the theme and drawable are built when that ref creates the
   * drawable.
   */
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
      StyledDrawableRef(context)
}
