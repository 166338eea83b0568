/*
 * Loads a drawable resource from the given context on each call.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Wrapper for a drawable resource.
 */
data class ResourceDrawableProvider(@DrawableRes val drawableId: Int) : DrawableProvider {

  /**
   * Throws if getDrawable returns null.
   */
  override fun toDrawable(context: Context): Drawable =
    context.getDrawable(drawableId)!!
}
