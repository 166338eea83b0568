/*
 * Builds a fully transparent rectangle drawable model through the DrawableModels builder and
 * returns it.
 */
package com.squareup.ui.market.ui.extensions

import com.squareup.ui.market.ui.drawables.RectangleDrawableModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels

internal val DrawableModels.TRANSPARENT: DrawableModel
  get() {
    context.add(RectangleDrawableModel().apply {
      color = FixedColorModel(0)
    })
    // Reads the model that add placed in currentModel, then clears that slot. The !! throws if
    // currentModel is null.
    return currentModel!!.also { currentModel = null }
  }
