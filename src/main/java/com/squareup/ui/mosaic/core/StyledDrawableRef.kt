package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.mosaic.drawables.getCustomDrawable

/**
 * Creates the model's drawable using a new theme with the model's style applied.
 */
class StyledDrawableRef(
  val context: Context
) : ImmutableDrawableRef<StyledDrawableModel, Drawable>() {

  override fun createDrawable(model: StyledDrawableModel): Drawable {
    // A new theme is used so the style does not change the context's own theme.
    val styledThemeResources = context.resources.newTheme()
    // With force set to true, the style overrides attributes already set in the theme.
    styledThemeResources.applyStyle(model.styleId, true)
    return context.getCustomDrawable(model.drawableId, styledThemeResources)
  }
}
