package com.squareup.ui.model.resources

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives a new [Drawable] for a [Context] on each call.
 */
interface DrawableProvider {
  fun toDrawable(context: Context): Drawable
}
