/*
 * Draws a two-circle card logo whose width follows its height. Each circle is filled with its own
 * diagonal gradient, and the area where they overlap is repainted in one flat color. onMeasure
 * sets the size from the height alone. onDraw paints the right circle, then the left circle, then
 * the overlap, and setEnabled fades the view without animation unless asked to animate.
 */
package com.squareup.balance.core.views.cardpreview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.squareup.sdk.reader.api.R
import com.squareup.util.Gradients
import kotlin.math.roundToInt

/**
 * Renders the Master Card logo as two overlapping circles. When disabled, the logo is
 * faded to 0.4 alpha.
 */
internal class SquareMasterCardLogo @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Because the radius is half the height, each circle spans the full height. The left circle is
   * centred at (radius, radius) and the right circle at (width - radius, radius).
   */
  private val radius: Float get() = height / 2f

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // Only the size from the height spec is used, and the width spec is ignored. For example, a
    // height of 34 gives a width of round(34 × 1.6470588) = 56.
    val height = MeasureSpec.getSize(heightMeasureSpec)
    setMeasuredDimension((height * WIDTH_SCALE).roundToInt(), height)
  }

  // Changes made through the plain setter are never animated.
  override fun setEnabled(enabled: Boolean) = setEnabled(enabled, animate = false)

  fun setEnabled(enabled: Boolean, animate: Boolean) {
    if (enabled == isEnabled) return
    fadeCardPreview(if (enabled) 1.0f else 0.4f, animate)
    super.setEnabled(enabled)
  }

  override fun onDraw(canvas: Canvas) {
    // The order matters: the left circle is drawn over part of the right circle, and drawOverlap
    // must come last so the intersection color sits on top of both.
    drawRightCircle(canvas)
    drawLeftCircle(canvas)
    drawOverlap(canvas)
  }

  private fun drawOverlap(canvas: Canvas) {
    canvas.save()

    // The canvas is clipped to the left circle and the right circle is then drawn, so paint lands
    // only where the two circles intersect. save and restore keep the clip limited to this step.
    canvas.clipPath(Path().apply {
      addCircle(radius, radius, radius, Path.Direction.CW)
    })
    canvas.drawCircle(width - radius, radius, radius, centerIntersectPaint)

    canvas.restore()
  }

  private fun drawLeftCircle(canvas: Canvas) =
    canvas.drawCircle(radius, radius, radius, leftCirclePaint)

  private fun drawRightCircle(canvas: Canvas) =
    canvas.drawCircle(width - radius, radius, radius, rightCirclePaint)

  /**
   * The paints are lazy, so their gradients use the width and height laid out at the first draw.
   * They are not rebuilt after a resize.
   */
  private val leftCirclePaint by lazy { leftCirclePaintFactory() }
  private fun leftCirclePaintFactory(): Paint = Paint().apply {
    isAntiAlias = true
    shader = Gradients.createLinearGradientFromAngle(
      angle = 45.0,
      width = width,
      height = height,
      colors = intArrayOf(
        R.color.master_card_left_circle_start.fromResource(),
        R.color.master_card_left_circle_center.fromResource(),
        R.color.master_card_left_circle_end.fromResource()
      ),
      locations = floatArrayOf(
        /* start is 0.0 */0f,
        /* center is 0.5 */.5f,
        /* end is 1.0 */1.0f
      )
    )
  }

  private val rightCirclePaint by lazy { rightCirclePaintFactory() }
  private fun rightCirclePaintFactory(): Paint = Paint().apply {
    isAntiAlias = true
    shader = Gradients.createLinearGradientFromAngle(
      angle = 45.0,
      width = width,
      height = height,
      colors = intArrayOf(
        R.color.master_card_right_circle_start.fromResource(),
        R.color.master_card_right_circle_center.fromResource(),
        R.color.master_card_right_circle_end.fromResource()
      ),
      locations = floatArrayOf(
        /* start is 0.0 */0f,
        /* center is 0.5 */.5f,
        /* end is 1.0 */1.0f
      )
    )
  }

  private val centerIntersectPaint by lazy { centerIntersectPaintFactory() }
  private fun centerIntersectPaintFactory() = Paint().apply {
    isAntiAlias = true
    color = R.color.master_card_intersection.fromResource()
  }

  private fun @receiver:ColorRes Int.fromResource() = resources.getColor(this)

  private companion object {
    // The width is about 56/34 times the height.
    const val WIDTH_SCALE = 1.6470588f
  }
}
