/*
 * Builds a configured TextPaint from a SquareTextAppearance, and applies an optional Market text
 * transform to that appearance.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.text.TextPaint
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.utils.fonts.SquareTextAppearance

/**
 * Converts [SquareTextAppearance] into [TextPaint].
 */
internal fun SquareTextAppearance.toPaint(context: Context): TextPaint {
  return TextPaint().apply {
    configureOptimalTextFlagsSubpixel()

    typeface = getTypeface(context)
    textSize = this@toPaint.textSize
    // Only the default color of the color list is used, and textColor must be non-null or this
    // throws.
    color = textColor!!.defaultColor

    letterSpacing = this@toPaint.letterSpacing
  }
}

internal fun SquareTextAppearance.applyMarketTextTransform(textTransform: MarketTextTransform?): SquareTextAppearance {
  return when (textTransform) {
    null                           -> this
    // Any transform other than ALL_CAPS leaves the appearance unchanged.
    MarketTextTransform.ALL_CAPS   -> copy(textAllCaps = true)
    else                           -> this
  }
}
