package com.squareup.ui.mosaic.core

/**
 * Adds a drawable loaded from [resId] to this context.
 */
fun DrawableModelContext.simple(
  resId: Int
): Unit = add(SimpleDrawableModel(resId))
