package com.squareup.marin.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A spinner that ends in a glyph: it spins until told the outcome, then draws a check mark for a
 * success or a cross for a failure, either at once or drawn stroke by stroke.
 */
class MarinSpinnerGlyph @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  private enum class State { SPINNING, SUCCESS, FAILURE }

  private var state = State.SPINNING

  /** How much of the end glyph is drawn, 0 to 1. */
  private var glyphProgress = 0f

  /** The start angle of the spinning arc, in degrees. */
  private var spinAngle = 0f

  private var animator: ValueAnimator? = null

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
    color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
      getColor(0, 0xFF000000.toInt()).also { recycle() }
    }
  }

  private val circle = RectF()
  private val glyphPath = Path()

  init {
    reset()
  }

  /** Spins again, whatever was shown before. */
  fun reset() {
    state = State.SPINNING
    glyphProgress = 0f
    animate(from = spinAngle, to = spinAngle + 360f, durationMs = SPIN_MS, repeat = true) {
      spinAngle = it
    }
  }

  fun transitionToSuccess() = transitionTo(State.SUCCESS)

  fun transitionToFailure() = transitionTo(State.FAILURE)

  fun setToSuccess() = setTo(State.SUCCESS)

  fun setToFailure() = setTo(State.FAILURE)

  private fun transitionTo(end: State) {
    state = end
    animate(from = 0f, to = 1f, durationMs = GLYPH_MS, repeat = false) { glyphProgress = it }
  }

  private fun setTo(end: State) {
    animator?.cancel()
    animator = null
    state = end
    glyphProgress = 1f
    invalidate()
  }

  private fun animate(
    from: Float,
    to: Float,
    durationMs: Long,
    repeat: Boolean,
    update: (Float) -> Unit
  ) {
    animator?.cancel()
    animator = ValueAnimator.ofFloat(from, to).apply {
      duration = durationMs
      if (repeat) repeatCount = ValueAnimator.INFINITE
      addUpdateListener {
        update(it.animatedValue as Float)
        invalidate()
      }
      start()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (state == State.SPINNING) reset() else if (glyphProgress < 1f) transitionTo(state)
  }

  override fun onDetachedFromWindow() {
    animator?.cancel()
    super.onDetachedFromWindow()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val size = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
    setMeasuredDimension(
        resolveSize(size, widthMeasureSpec),
        resolveSize(size, heightMeasureSpec)
    )
  }

  override fun onDraw(canvas: Canvas) {
    val diameter = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        .toFloat()
    if (diameter <= 0f) return
    paint.strokeWidth = diameter / 16f
    val inset = paint.strokeWidth / 2
    val left = paddingLeft + (width - paddingLeft - paddingRight - diameter) / 2
    val top = paddingTop + (height - paddingTop - paddingBottom - diameter) / 2
    circle.set(left + inset, top + inset, left + diameter - inset, top + diameter - inset)

    when (state) {
      State.SPINNING -> canvas.drawArc(circle, spinAngle, SPIN_SWEEP, false, paint)
      State.SUCCESS, State.FAILURE -> {
        canvas.drawArc(circle, -90f, 360f * glyphProgress, false, paint)
        drawGlyph(canvas, state == State.SUCCESS)
      }
    }
  }

  /** Draws the check mark or the cross inside the circle, as far as [glyphProgress] goes. */
  private fun drawGlyph(canvas: Canvas, success: Boolean) {
    val w = circle.width()
    val x = circle.left
    val y = circle.top
    glyphPath.reset()
    if (success) {
      // The two strokes of the check mark, drawn one after the other.
      strokeTo(x + w * 0.28f, y + w * 0.52f, x + w * 0.44f, y + w * 0.68f, progress(0f, 0.4f))
      strokeTo(x + w * 0.44f, y + w * 0.68f, x + w * 0.74f, y + w * 0.36f, progress(0.4f, 1f))
    } else {
      strokeTo(x + w * 0.32f, y + w * 0.32f, x + w * 0.68f, y + w * 0.68f, progress(0f, 0.5f))
      strokeTo(x + w * 0.68f, y + w * 0.32f, x + w * 0.32f, y + w * 0.68f, progress(0.5f, 1f))
    }
    canvas.drawPath(glyphPath, paint)
  }

  /** The share of the stroke drawn between [start] and [end] of the glyph's progress. */
  private fun progress(start: Float, end: Float): Float =
    ((glyphProgress - start) / (end - start)).coerceIn(0f, 1f)

  private fun strokeTo(x0: Float, y0: Float, x1: Float, y1: Float, fraction: Float) {
    if (fraction <= 0f) return
    glyphPath.moveTo(x0, y0)
    glyphPath.lineTo(x0 + (x1 - x0) * fraction, y0 + (y1 - y0) * fraction)
  }

  private companion object {
    const val DEFAULT_SIZE_DP = 64
    const val SPIN_MS = 1000L
    const val GLYPH_MS = 500L
    const val SPIN_SWEEP = 270f
  }
}
