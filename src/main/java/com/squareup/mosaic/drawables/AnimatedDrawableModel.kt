/*
 * Describes an animated vector drawable by resource id and loop flag, and creates a fresh
 * AnimatedDrawableRef to draw it.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

data class AnimatedDrawableModel(
  var drawableId: Int = 0,
  var loopAnimation: Boolean
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return AnimatedDrawableRef(context)
  }
}
