package com.squareup.util

import android.graphics.Color
import androidx.annotation.ColorInt

object Colors {
  /**
   * The color that a hex string such as "ff8800" or "#80ff8800" names, or [defaultColor] when the
   * string is null, blank or not a color.
   */
  @JvmStatic @ColorInt fun parseHex(hex: String?, @ColorInt defaultColor: Int): Int {
    if (hex.isNullOrBlank()) return defaultColor
    val trimmed = hex.trim()
    return try {
      Color.parseColor(if (trimmed.startsWith("#")) trimmed else "#$trimmed")
    } catch (e: IllegalArgumentException) {
      defaultColor
    }
  }
}
