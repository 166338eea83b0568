/*
 * Produces a one-character spannable whose only character is drawn as an image at the drawable's
 * intrinsic size. The span overrides drawing so the image sits centered on the text's vertical
 * middle rather than on the baseline.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import com.squareup.noho.getCustomDrawable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * A [TextModel] that inserts an inline image in its original size in an [ImageSpan].
 */
@Parcelize
class InlineImageTextModel(
  @DrawableRes
  private val iconRes: Int
) : TextModel<CharSequence> {
  override fun evaluate(context: Context): CharSequence {
    val drawable = context.getCustomDrawable(iconRes)
    // ImageSpan measures the character from these bounds, so the intrinsic size sets both the
    // width it takes up and the size it draws at.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // The placeholder X is never shown, because the span over index 0 to 1 draws the image in its
    // place.
    return SpannableStringBuilder("X").apply {
      setSpan(ProperlyAlignedImageSpan(drawable), 0, 1, 0)
    }
  }

  /**
   * Centers inline image vertically in the line of text.
   */
  private class ProperlyAlignedImageSpan(
    drawable: Drawable
  ) : ImageSpan(drawable) {
    override fun draw(
      canvas: Canvas,
      text: CharSequence?,
      start: Int,
      end: Int,
      x: Float,
      top: Int,
      y: Int,
      bottom: Int,
      paint: Paint
    ) {
      // Save and restore keep the translation below from reaching later text drawing.
      canvas.save()

      val fontMetrics = paint.fontMetrics

      // Ascent is negative, so this is not the font height, for example -20 + 5 = -15.
      val fontHeight = fontMetrics.descent + fontMetrics.ascent

      // Adding half of that negative value moves up from the baseline to the glyph middle, so a
      // baseline of 100 gives 92.5.
      val yMiddle = y + fontHeight / 2
      // Shifts the origin so that the middle of the image lands on yMiddle.
      canvas.translate(x, yMiddle - drawable.intrinsicHeight / 2f)
      drawable.draw(canvas)

      canvas.restore()
    }
  }
}
