package com.squareup.marketfont

import androidx.annotation.FontRes
import com.squareup.sdk.reader.api.R

/**
 * The market font and its weights.
 */
object MarketFont {
  /**
   * A weight of the market font, with its numeric weight (100 to 900). [DEFAULT] is the weight text
   * gets when nothing asks for another.
   */
  enum class Weight(val value: Int) {
    LIGHT(300),
    REGULAR(400),
    MEDIUM(500),
    BOLD(700),
    DEFAULT(400);

    /** This weight's font resource in [typefaceStyle]. */
    fun resourceIdFor(typefaceStyle: Int): Int = resourceIdFor(this, typefaceStyle)

    companion object {
      /**
       * The weight a `weight` attribute value names: regular (0), medium (1), semibold (2) or
       * bold (3).
       */
      @JvmStatic
      fun fromAttributeValue(value: Int): Weight = when (value) {
        1, 2 -> MEDIUM
        3 -> BOLD
        else -> REGULAR
      }

      /**
       * The font resource for [weight] in the [typefaceStyle] ([android.graphics.Typeface.NORMAL],
       * BOLD, ITALIC...). The market font is one variable resource for all of them.
       */
      @JvmStatic
      @FontRes
      @Suppress("UNUSED_PARAMETER")
      fun resourceIdFor(
        weight: Weight,
        typefaceStyle: Int
      ): Int = R.font.sqmarket
    }
  }
}
