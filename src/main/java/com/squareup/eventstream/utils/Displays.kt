package com.squareup.eventstream.utils

import android.util.DisplayMetrics
import android.view.Display

/** Reads a display's size for the device part of events. */
object Displays {
  enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    SQUARE
  }

  /**
   * Fills [metrics] with the whole display, system bars included, as the app's window size
   * changes with them.
   */
  @JvmStatic
  fun getMetricsWithWorkaround(display: Display, metrics: DisplayMetrics) {
    display.getRealMetrics(metrics)
  }

  @JvmStatic
  fun getOrientation(metrics: DisplayMetrics): Orientation = when {
    metrics.heightPixels > metrics.widthPixels -> Orientation.PORTRAIT
    metrics.widthPixels > metrics.heightPixels -> Orientation.LANDSCAPE
    else -> Orientation.SQUARE
  }
}
