package com.squareup.util

import android.os.Build

/** Tells the maker's own hardware apart from other devices. */
object X2Build {
  private const val SQUARE_MANUFACTURER = "Square"

  @JvmStatic fun isSquareDevice(): Boolean =
    SQUARE_MANUFACTURER.equals(Build.MANUFACTURER, ignoreCase = true)
}
