package com.squareup.marketfont

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.squareup.ui.utils.fonts.configureOptimalTextFlags

/**
 * Helpers for text drawn in the market font.
 */
object MarketUtils {
  /** Turns on the paint flags that make the market font render crisply. */
  @JvmStatic
  fun configureOptimalPaintFlags(paint: Paint) {
    paint.configureOptimalTextFlags()
  }

  /**
   * The weight that the `weight` attribute at [index] of [styleable] names in [attrs], or the one
   * [defaultValue] names when it is not set.
   */
  @JvmStatic
  fun getWeight(
    context: Context,
    attrs: AttributeSet?,
    styleable: IntArray,
    index: Int,
    defaultValue: Int
  ): MarketFont.Weight {
    val array = context.obtainStyledAttributes(attrs, styleable)
    try {
      return MarketFont.Weight.fromAttributeValue(array.getInt(index, defaultValue))
    } finally {
      array.recycle()
    }
  }
}

/** See [MarketUtils.configureOptimalPaintFlags]. */
fun Paint.configureOptimalPaintFlags() {
  MarketUtils.configureOptimalPaintFlags(this)
}
