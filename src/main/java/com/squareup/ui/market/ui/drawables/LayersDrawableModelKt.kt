/*
 * Builds a LayersDrawableModel from optional width and height, lets the block add layers, then
 * adds it to this context.
 */
@file:JvmName("LayersDrawableModelKt")

package com.squareup.ui.market.ui.drawables

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModelContext

fun DrawableModelContext.layers(
  width: DimenModel? = null,
  height: DimenModel? = null,
  block: LayersDrawableModel.() -> Unit,
) {
  LayersDrawableModel(width, height)
    .apply(block)
    .let { add(it) }
}
