package com.squareup.ui.market.ui.extensions

import android.graphics.Paint
import android.text.TextPaint
import com.squareup.ui.utils.fonts.configureOptimalTextFlags

/**
 * Configures text-rendering flags for optimal rendering.
 * Same as [configureOptimalTextFlags], but also enables linear text rendering.
 */
internal fun TextPaint.configureOptimalTextFlagsSubpixel() {
  configureOptimalTextFlags()
  // The linear flag is OR-ed in after the shared setup, keeping the flags it set.
  flags = flags or Paint.LINEAR_TEXT_FLAG
}
