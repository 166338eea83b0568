/*
 * Color Int helpers that zero the alpha while keeping the RGB channels, and wrap a color in a
 * FixedColorModel.
 */
package com.squareup.ui.market.ui.extensions

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.ui.model.resources.FixedColorModel

/** `#AARRGGBB` -> `#00RRGGBB` */
internal fun @receiver:ColorInt Int.toTransparent(): Int {
  // For example, 0xFF336699 becomes 0x00336699.
  return Color.argb(
      0,
      Color.red(this),
      Color.green(this),
      Color.blue(this)
  )
}

internal fun @receiver:ColorInt Int.asColorModel(): FixedColorModel = FixedColorModel(this)
