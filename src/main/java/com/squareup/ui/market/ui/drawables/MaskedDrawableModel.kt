/*
 * Holds a delegate model and a mask model, each captured from a builder block, which
 * MaskedDrawableRef later turns into one masked drawable.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.DrawableRef

data class MaskedDrawableModel(
  @PublishedApi internal var delegate: DrawableModel? = null,
  @PublishedApi internal var mask: DrawableModel? = null,
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = MaskedDrawableRef(context)

  inline fun delegate(block: DrawableModelContext.() -> Unit) {
    block(DrawableModels.context)
    // The block must leave a model in DrawableModels.currentModel; if it built none, the !!
    // throws.
    val child = DrawableModels.currentModel!!
    // Clearing currentModel keeps this child from being picked up by the next builder call.
    DrawableModels.currentModel = null
    delegate = child
  }

  inline fun mask(block: DrawableModelContext.() -> Unit) {
    block(DrawableModels.context)
    val child = DrawableModels.currentModel!!
    DrawableModels.currentModel = null
    mask = child
  }
}
