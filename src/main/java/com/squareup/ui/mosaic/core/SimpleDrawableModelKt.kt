package com.squareup.ui.mosaic.core

import androidx.annotation.DrawableRes

/**
 * Adds a drawable loaded from [resId] to this context.
 */
fun DrawableModelContext.simple(
  resId: Int
): Unit = add(SimpleDrawableModel(resId))

/**
 * Adds the drawable resource [id], loaded like [simple].
 */
fun DrawableModelContext.drawable(@DrawableRes id: Int): Unit = simple(id)
