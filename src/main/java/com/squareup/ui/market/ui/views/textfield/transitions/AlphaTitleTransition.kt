/*
 * Draws the title animation as two layers: a copy of the expanded title interpolated by fraction
 * between the collapsed and expanded layouts, and the collapsed title fading out in place.
 * setupPaint creates the two paints that draw reuses and must run before draw.
 */
package com.squareup.ui.market.ui.views.textfield.transitions

import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import com.squareup.ui.market.ui.extensions.configureOptimalTextFlagsSubpixel
import com.squareup.ui.market.ui.extensions.toTransparent
import com.squareup.ui.market.ui.views.textfield.LaidoutText
import com.squareup.ui.market.ui.views.textfield.TitlePlugin

/**
 * Transition between collapsed and expanded titles.
 */
class AlphaTitleTransition : TitlePlugin.TitleTransition {

  private lateinit var travellingLaidoutText: LaidoutText

  private lateinit var alphaPaint: TextPaint
  private lateinit var travellingPaint: TextPaint

  override fun setupPaint(collapsedText: LaidoutText, expandedText: LaidoutText) {
    alphaPaint = TextPaint().also { paint ->
      paint.configureOptimalTextFlagsSubpixel()
      // alphaPaint keeps the collapsed size and typeface so the fading layer matches the collapsed
      // text, and only its color changes per frame.
      paint.textSize = collapsedText.paint.textSize
      paint.typeface = collapsedText.paint.typeface
    }
    travellingPaint = TextPaint().also { paint ->
      paint.configureOptimalTextFlagsSubpixel()
      paint.typeface = expandedText.paint.typeface
    }
  }

  override fun draw(
    canvas: Canvas,
    fraction: Float,
    collapsedText: LaidoutText,
    expandedText: LaidoutText
  ) {
    // Travelling from collapsed -> expanded
    travellingLaidoutText = expandedText.copy(paint = travellingPaint, rect = RectF())
    // The copy gets its own RectF instead of sharing expandedText's rectangle, and it is rebuilt
    // on every frame before interpolate fills it for this fraction.
    travellingLaidoutText.interpolate(fraction, collapsedText, expandedText)
    travellingLaidoutText.drawText(canvas, travellingPaint)

    // Alpha out
    val transparentCollapsedColor = collapsedText.paint.color.toTransparent()
    // At fraction 0 this is the full collapsed color, and at 1 it is the toTransparent value, so
    // the collapsed title disappears as the travelling copy arrives.
    alphaPaint.color =
      ColorUtils.blendARGB(collapsedText.paint.color, transparentCollapsedColor, fraction)
    collapsedText.drawText(canvas, alphaPaint)
  }
}
