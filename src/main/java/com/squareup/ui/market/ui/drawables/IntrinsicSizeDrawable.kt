package com.squareup.ui.market.ui.drawables

import android.graphics.drawable.Drawable
import com.squareup.ui.mosaic.drawables.DrawableWrapper

/** Draws [drawable] as it is, but reports [width] and [height] pixels as its intrinsic size. */
class IntrinsicSizeDrawable(
  drawable: Drawable,
  private val width: Int,
  private val height: Int
) : DrawableWrapper(drawable) {
  override fun getIntrinsicWidth(): Int = width

  override fun getIntrinsicHeight(): Int = height
}
