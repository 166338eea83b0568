package com.squareup.ui.market.core.theming.environment

import android.content.Context

/**
 * The largest [ViewportSize] whose starting width fits within the current display width in pixels.
 * Throws [NoSuchElementException] if none fits.
 */
val Context.viewportSize: ViewportSize
  get() = ViewportSize.values().last { size ->
    size.startsAt.toSize(this) <= resources.displayMetrics.widthPixels
  }
