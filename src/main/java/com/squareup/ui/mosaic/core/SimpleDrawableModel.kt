package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * Model for a drawable loaded from the resource id [resId].
 */
data class SimpleDrawableModel(
  var resId: Int = 0
) : DrawableModel() {
  /**
   * Each call returns a fresh ref; the drawable is loaded from [resId] by that ref, not here.
   */
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
      SimpleDrawableRef(context)
}
