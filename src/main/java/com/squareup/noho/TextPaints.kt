package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import androidx.annotation.StyleRes
import com.squareup.marketfont.configureOptimalPaintFlags
import com.squareup.ui.utils.fonts.SquareTextAppearance

/**
 * A paint for drawing text with the size, color and typeface of the text appearance
 * [textAppearanceId].
 */
fun createTextPaintFromTextAppearance(
  context: Context,
  @StyleRes textAppearanceId: Int
): TextPaint {
  val appearance = SquareTextAppearance.loadFromStyle(context, textAppearanceId)
  return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textSize = appearance.textSize
    appearance.textColor?.let { color = it.defaultColor }
    appearance.getTypeface(context)?.let { typeface = it }
    configureOptimalPaintFlags()
  }
}

/** The width of [text] drawn with this paint. */
fun Paint.textWidth(text: String): Float = measureText(text)

/**
 * Draws [text] from [x], vertically centered on [centerY].
 */
fun Canvas.drawTextCenteredAt(
  text: String,
  x: Float,
  centerY: Float,
  paint: Paint
) {
  val metrics = paint.fontMetrics
  drawText(text, x, centerY - (metrics.ascent + metrics.descent) / 2, paint)
}
