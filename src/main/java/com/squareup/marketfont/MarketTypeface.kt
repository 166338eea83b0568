/*
 * Loads the market font once per weight, under a lock, and caches the weighted typeface.
 */
package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The market typeface at each weight, loaded once.
 */
object MarketTypeface {
  private val cache = mutableMapOf<MarketFont.Weight, Typeface>()

  @JvmStatic
  fun getTypeface(
    context: Context,
    weight: MarketFont.Weight
  ): Typeface = synchronized(cache) {
    cache.getOrPut(weight) {
      // If the font resource yields null, the platform default is weighted and cached instead, so
      // the load is not retried.
      val base = ResourcesCompat.getFont(
        context.applicationContext ?: context,
        MarketFont.Weight.resourceIdFor(weight, Typeface.NORMAL)
      ) ?: Typeface.DEFAULT
      Typeface.create(base, weight.value, false)
    }
  }
}
