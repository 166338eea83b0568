/*
 * Maps a MarketTextStyle and its state colors onto a SquareTextAppearance. It loads the font
 * family from the style's resource, converts sizes through the Context, and turns the state colors
 * into a ColorStateList.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.mosaic.core.TextAppearanceModel
import com.squareup.ui.utils.fonts.FontFamily
import com.squareup.ui.utils.fonts.FontSelection
import com.squareup.ui.utils.fonts.SquareTextAppearance

/**
 * textAllCaps defaults to false and is passed through unchanged.
 */
internal fun MarketTextStyle.toSquareTextAppearance(
  context: Context,
  marketStateColors: MarketStateColors,
  textAllCaps: Boolean = false
): SquareTextAppearance {
  // The normal and bold weights both take the style's weight, so bold text gets no heavier face. A
  // style with no line height yields 0f.
  return SquareTextAppearance(
      fontSelection = FontSelection(
          fontFamily = FontFamily.loadFromResource(context, font.resId),
          normalWeight = fontWeight.weight,
          boldWeight = fontWeight.weight
      ),
      textStyle = fontStyle.androidStyle,
      textSize = fontSize.value.toFloat(context),
      textColor = marketStateColors.toColorStateList(),
      textAllCaps = textAllCaps,
      lineHeight = lineHeight?.value?.toFloat(context) ?: 0f
  )
}

/**
 * Takes no Context. It passes the style and colors into SquareTextAppearanceModel instead of
 * building the appearance here.
 */
internal fun MarketTextStyle.toSquareTextAppearanceModel(
  marketStateColors: MarketStateColors
): TextAppearanceModel = SquareTextAppearanceModel(this, marketStateColors)
