/*
 * Wraps a single drawable model with explicit width and height so it is rendered through
 * IntrinsicSizeDrawableRef.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.DrawableRef

data class IntrinsicSizeDrawableModel(
  val width: DimenModel,
  val height: DimenModel,
  val subModel: DrawableModel
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = IntrinsicSizeDrawableRef(context)
}

fun DrawableModelContext.intrinsicSize(
  width: DimenModel,
  height: DimenModel,
  block: DrawableModelContext.() -> Unit
) {
  // The block runs against the shared DrawableModels.context. The model it produced is then read
  // from DrawableModels.currentModel, which must be non-null, and that field is reset to null
  // before the model is wrapped.
  block(DrawableModels.context)
  val subModel = DrawableModels.currentModel!!
  DrawableModels.currentModel = null
  return add(IntrinsicSizeDrawableModel(width, height, subModel))
}
