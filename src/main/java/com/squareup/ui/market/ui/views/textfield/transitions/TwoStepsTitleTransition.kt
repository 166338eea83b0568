/*
 * Splits the title animation at fraction 0.5. In the first half, the collapsed title cross-fades
 * in place into an intermediate look that has the expanded color at the collapsed size. In the
 * second half, that intermediate text is interpolated toward the expanded title. setupPaint
 * creates the paints, the cached texts and the transparent colors, and it must run before draw,
 * which rescales fraction so that each half gets its own 0 to 1 range.
 */
package com.squareup.ui.market.ui.views.textfield.transitions

import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.squareup.ui.market.ui.extensions.configureOptimalTextFlagsSubpixel
import com.squareup.ui.market.ui.extensions.toTransparent
import com.squareup.ui.market.ui.views.textfield.LaidoutText
import com.squareup.ui.market.ui.views.textfield.TitlePlugin

/**
 * Custom direct transition between collapsed and expanded
 * that goes through two different mixes:
 * - Alpha
 * - Position and scale
 */
class TwoStepsTitleTransition : TitlePlugin.TitleTransition {

  private lateinit var intermediateText: LaidoutText
  private lateinit var travellingText: LaidoutText

  @ColorInt
  private var transparentCollapsedColor: Int = 0

  @ColorInt
  private var transparentIntermediateColor: Int = 0

  private lateinit var alphaPaint: TextPaint
  private lateinit var blendPaint: TextPaint
  private lateinit var intermediatePaint: TextPaint
  private lateinit var travellingPaint: TextPaint

  override fun setupPaint(collapsedText: LaidoutText, expandedText: LaidoutText) {
    alphaPaint = TextPaint().also {
      it.configureOptimalTextFlagsSubpixel()
      it.textSize = collapsedText.paint.textSize
      it.typeface = collapsedText.paint.typeface
    }
    blendPaint = TextPaint().also {
      it.configureOptimalTextFlagsSubpixel()
      it.textSize = collapsedText.paint.textSize
      it.typeface = expandedText.paint.typeface
    }
    travellingPaint = TextPaint().also {
      it.configureOptimalTextFlagsSubpixel()
      it.typeface = expandedText.paint.typeface
    }
    intermediatePaint = TextPaint().also {
      it.configureOptimalTextFlagsSubpixel()
      it.typeface = expandedText.paint.typeface
      // Uses the expanded color at the collapsed size
      it.color = expandedText.paint.color
      it.textSize = collapsedText.paint.textSize
    }
    intermediateText = collapsedText.copy(paint = intermediatePaint)
    travellingText = expandedText.copy(paint = travellingPaint, rect = RectF())

    // These transparent colors are the fade endpoints for drawMixBlend, so each frame only blends
    // colors.
    transparentCollapsedColor = collapsedText.paint.color.toTransparent()
    transparentIntermediateColor = expandedText.paint.color.toTransparent()
  }

  override fun draw(
    canvas: Canvas,
    fraction: Float,
    collapsedText: LaidoutText,
    expandedText: LaidoutText
  ) {
    // This runs on every frame before either branch, because the travelling half interpolates from
    // intermediateText.
    intermediateText.moveTo(collapsedText)
    // Fraction 0.75 gives a travelling fraction of 0.5, fraction 0.25 gives a blend fraction of
    // 0.5, and exactly 0.5 takes the blend branch with 1.
    if (fraction > 0.5) {
      drawMixTravelling(canvas, (fraction - 0.5f) * 2, expandedText)
    } else {
      drawMixBlend(canvas, fraction * 2, collapsedText)
    }
  }

  // Travelling from intermediate to expanded
  private fun drawMixTravelling(canvas: Canvas, fraction: Float, expandedText: LaidoutText) {
    travellingText.interpolate(fraction, intermediateText, expandedText)
    travellingText.drawText(canvas)
  }

  private fun drawMixBlend(
    canvas: Canvas,
    fraction: Float,
    collapsedText: LaidoutText
  ) {
    // At blend fraction 0 the collapsed color shows and the expanded-color layer is transparent,
    // and at 1 the collapsed color is gone and the layer is fully the expanded color.
    alphaPaint.color =
      ColorUtils.blendARGB(collapsedText.paint.color, transparentCollapsedColor, fraction)

    blendPaint.color = ColorUtils.blendARGB(
      transparentIntermediateColor,
      intermediateText.paint.color,
      fraction
    )

    collapsedText.drawText(canvas, alphaPaint)
    // Both layers draw over the same collapsed layout, so the color cross-fade happens without
    // movement.
    collapsedText.drawText(canvas, blendPaint)
  }
}
