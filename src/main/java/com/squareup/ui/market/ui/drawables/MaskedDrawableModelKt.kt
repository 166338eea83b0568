/*
 * Builds a MaskedDrawableModel, lets the block set delegate and mask, then adds it here.
 */
@file:JvmName("MaskedDrawableModelKt")

package com.squareup.ui.market.ui.drawables

import com.squareup.ui.mosaic.core.DrawableModelContext

fun DrawableModelContext.masked(
  block: MaskedDrawableModel.() -> Unit
) {
  MaskedDrawableModel()
    .apply(block)
    .let { add(it) }
}
