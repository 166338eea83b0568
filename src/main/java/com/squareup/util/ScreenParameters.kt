package com.squareup.util

import android.content.Context
import android.graphics.Point

object ScreenParameters {
  /** The display's width in x and height in y, in pixels, as the current orientation has them. */
  @JvmStatic fun getScreenDimens(context: Context): Point {
    val metrics = context.resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
  }
}
