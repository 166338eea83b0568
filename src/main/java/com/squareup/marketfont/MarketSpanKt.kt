@file:JvmName("MarketSpanKt")

package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import com.squareup.ui.utils.fonts.FontSpan

/**
 * Returns a FontSpan that can be applied and removed from a Spannable string.
 */
@JvmOverloads
fun marketSpanFor(
  context: Context,
  weight: MarketFont.Weight = MarketFont.Weight.DEFAULT,
  typefaceStyle: Int = Typeface.NORMAL
): FontSpan = FontSpan(context, MarketFont.Weight.resourceIdFor(weight, typefaceStyle))
