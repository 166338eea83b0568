/*
 * Holds text already broken into lines, with each line's baseline measured down from the top of a
 * rect, plus the paint and line height used to draw it. forText lays text out into at most two
 * lines, ending with an ellipsis if it runs longer, and derives the baselines from LineHeights.
 * interpolate changes an instance in place, blending it between two others for animation. resize
 * returns a new instance with the same lines for another appearance. drawText draws each line at
 * the rect's left edge.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils
import com.squareup.ui.market.ui.extensions.interpolate
import com.squareup.ui.market.ui.extensions.toPaint
import com.squareup.ui.utils.fonts.SquareTextAppearance
import kotlin.math.round

/**
 * Each baseline is a y offset from rect.top for the line at the same index; interpolate and moveTo
 * change rect, paint, baselines and lineHeight in place.
 */
data class LaidoutText(
  val lines: List<String>,
  var baselines: List<Float>,
  val rect: RectF,
  val paint: TextPaint,
  var lineHeight: Float
) {
  constructor(
    lines: List<String>,
    baselines: List<Float>,
    rect: RectF,
    appearance: SquareTextAppearance,
    context: Context
  ) : this(lines, baselines, rect, appearance.toPaint(context), appearance.lineHeight)

  /**
   * Mutates this instance, so start and end should be other instances; the color is blended
   * channel by channel through ColorUtils.blendARGB.
   */
  fun interpolate(fraction: Float, start: LaidoutText, end: LaidoutText) {
    paint.color = ColorUtils.blendARGB(start.paint.color, end.paint.color, fraction)
    paint.textSize = fraction.interpolate(start.paint.textSize, end.paint.textSize)
    rect.interpolate(fraction, start.rect, end.rect)

    // zip keeps only as many baselines as the shorter of the two lists.
    baselines =
        start.baselines.zip(end.baselines) { f, s -> fraction.interpolate(f, s) }
    lineHeight = fraction.interpolate(start.lineHeight, end.lineHeight)
  }

  fun moveTo(left: Float, top: Float) = rect.offsetTo(left, top)
  fun moveTo(otherText: LaidoutText) = rect.set(otherText.rect)

  /**
   * Keeps left, top and right but recomputes the height; for example, two lines at lineHeight 20
   * give baselines b and b+20 and a height of 40.
   */
  fun resize(appearance: SquareTextAppearance, context: Context): LaidoutText {
    val newFirstBaseline = LineHeights.firstBaselineFor(appearance.lineHeight, appearance.toPaint(context))
    val newBaselines = lines.indices.map { i ->
      i * appearance.lineHeight + newFirstBaseline
    }
    val newHeight = appearance.lineHeight * lines.size
    return LaidoutText(
        lines,
        newBaselines,
        RectF(rect.left, rect.top, rect.right, rect.top + newHeight),
        appearance,
        context
    )
  }

  /**
   * The defaults can be overridden to draw the same lines with another paint or at another rect;
   * zip draws no more lines than there are baselines.
   */
  fun drawText(canvas: Canvas, paint: TextPaint = this.paint, rect: RectF = this.rect) {
    lines.zip(baselines) { line, baseline ->
      canvas.drawText(line, rect.left, rect.top + baseline, paint)
    }
  }

  companion object {
    /**
     * Both paths cap the text at two lines with a trailing ellipsis, so forText never yields more
     * than two lines.
     */
    private fun staticLayoutFor(
      text: String,
      paint: TextPaint,
      width: Int
    ): StaticLayout =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        staticLayoutForV23(text, paint, width)
      } else {
        staticLayoutForPreV23(text, paint, width)
      }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun staticLayoutForV23(
      text: String,
      paint: TextPaint,
      width: Int
    ): StaticLayout {
      return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
          .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
          .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
          .setEllipsize(TextUtils.TruncateAt.END)
          .setMaxLines(2)
          .build()
    }

    @Suppress("DEPRECATION")
    private fun staticLayoutForPreV23(
      text: String,
      paint: TextPaint,
      width: Int
    ): StaticLayout {
      val layout = StaticLayout(
          text,
          0,
          text.length,
          paint,
          width,
          Layout.Alignment.ALIGN_NORMAL,
          1F,
          0F,
          true,
          TextUtils.TruncateAt.END,
          width
      )
      if (layout.lineCount <= 2) return layout
      val secondLineStart = layout.getLineStart(1)
      val truncated = text.substring(0, secondLineStart) + TextUtils.ellipsize(
          text.substring(secondLineStart).replace('\n', ' '),
          paint,
          width.toFloat(),
          TextUtils.TruncateAt.END
      )
      return StaticLayout(truncated, paint, width, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true)
    }

    fun forText(
      width: Int,
      text: String,
      appearance: SquareTextAppearance,
      context: Context
    ): LaidoutText {
      val paint = appearance.toPaint(context)

      val staticLayout = staticLayoutFor(text, paint, width)
      val lines = (0 until staticLayout.lineCount).map { i ->
        staticLayout.text.subSequence(staticLayout.getLineStart(i), staticLayout.getLineEnd(i))
            .toString()
      }

      // The first baseline is rounded to a whole pixel: with lineHeight 24 and an unrounded value
      // of 17.4, the baselines become 17 and 41 and the height becomes 48.
      val firstBaseline =
        round(LineHeights.firstBaselineFor(appearance.lineHeight, paint)).toFloat()
      val baselines = lines.indices.map { i ->
        i * appearance.lineHeight + firstBaseline
      }
      val height = appearance.lineHeight * lines.size
      return LaidoutText(lines, baselines, RectF(0F, 0F, width.toFloat(), height), appearance, context)
    }
  }
}
