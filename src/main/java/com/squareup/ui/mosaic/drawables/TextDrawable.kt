package com.squareup.ui.mosaic.drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.squareup.ui.utils.fonts.configureOptimalTextFlags

/**
 * A minimal text drawable.
 *
 * Does not support changes in text, typeface, or size.
 *
 * @param text String to render.
 * @param typeface Font to render.
 * @param textSize Size of the font, measured in pixels.
 * @param color [ColorStateList] for the font.
 */
class TextDrawable(
  val context: Context,
  val text: String,
  typeface: Typeface,
  textSize: Float,
  val color: ColorStateList,
) : Drawable() {
  /** [TextPaint] for rendering this drawable. */
  val paint = TextPaint().apply {
    this.typeface = typeface
    this.textSize = textSize
    configureOptimalTextFlags()
  }

  /** Cached measurement of the text. */
  private val textBounds: Rect = Rect()

  /** The X offset passed to [Canvas.drawText]. */
  val textOriginX: Int

  /** The Y offset passed to [Canvas.drawText]. */
  val textOriginY: Int

  /**
   * The initial colour comes from the drawable's state at construction time.
   */
  init {
    paint.getTextBounds(text, 0, text.length, textBounds)
    paint.color = color.getColorForState(state, 0)

    // Text bounds are measured from the baseline origin, so top is usually negative. For example,
    // top = -20 gives textOriginY = 20, which puts the ink's top edge at bounds.top.
    textOriginX = -textBounds.left
    textOriginY = -textBounds.top
  }

  override fun onStateChange(state: IntArray): Boolean {
    paint.color = color.getColorForState(state, 0)
    // This reports a redraw whenever the colour list is stateful, even when the resolved colour
    // did not change.
    return isStateful
  }

  override fun isStateful(): Boolean = color.isStateful

  override fun setAlpha(alpha: Int) {
    // Don't care.
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    // Don't care.
  }

  /**
   * Glyphs cover only part of the bounds, so the drawable can never be opaque.
   */
  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun getIntrinsicWidth(): Int = textBounds.width()
  override fun getIntrinsicHeight(): Int = textBounds.height()

  /**
   * The text is drawn at the bounds' top-left corner and is neither centred nor scaled to larger
   * bounds.
   */
  override fun draw(canvas: Canvas) {
    val x = bounds.left + textOriginX
    val y = bounds.top + textOriginY
    canvas.drawText(text, x.toFloat(), y.toFloat(), paint)
  }
}
