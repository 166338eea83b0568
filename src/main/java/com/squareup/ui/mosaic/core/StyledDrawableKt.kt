/*
 * Adds a StyledDrawableModel built from a drawable id and a style id to a drawable context.
 */
package com.squareup.ui.mosaic.core

import android.os.Build

internal val NO_DRAWABLE =
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    0
  } else {
    0
  }

fun DrawableModelContext.styled(
  drawableId: Int,
  styleId: Int
) {
  add(StyledDrawableModel(drawableId, styleId))
}
