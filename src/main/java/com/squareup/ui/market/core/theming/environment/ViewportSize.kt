package com.squareup.ui.market.core.theming.environment

import android.content.Context
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * The bands of display width that market layouts adapt to, each starting at the horizontal size
 * class threshold of the design tokens, in order of width.
 */
enum class ViewportSize(val startsAt: DimenModel) {
  NARROW(0.dp),
  MEDIUM(600.dp),
  WIDE(1200.dp),
}

/**
 * The largest [ViewportSize] whose starting width fits within the current display width in pixels.
 * Throws [NoSuchElementException] if none fits.
 */
val Context.viewportSize: ViewportSize
  get() = ViewportSize.values().last { size ->
    size.startsAt.toSize(this) <= resources.displayMetrics.widthPixels
  }
