/*
 * Draws a square ring that fills clockwise from the top to show how far a customer's points reach
 * toward the first reward tier, with a points bubble and a star laid over it. `onMeasure` squares
 * the view and sets the arc bounds in `rectangle`, which `onDraw` needs before it can draw.
 * `startPointsAnimation` sets the bubble texts and the star offset, then works out a target
 * fraction. It either animates `progress` toward that fraction or assigns it at once, and each
 * change calls `invalidate` so `onDraw` redraws the arc. `progress` and `animator` are kept
 * between calls, so a later call cancels any running animation and starts from the arc already
 * drawn.
 */
package com.squareup.loyalty.enrollment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.Style.STROKE
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.register.widgets.Animations
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views

/**
 * Draws a circle showing loyalty progress towards the first reward tier, together with a points
 * bubble and a star.
 */
class RewardProgressView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

  /**
   * Parcelable form of the view's input: `writeToParcel` and `createFromParcel` must handle the
   * four fields in the same order.
   */
  data class ViewData(
    val currentPoints: Int,
    val pointsForThisTransaction: Int,
    val pointsForFirstTier: Int,
    val pointsBubbleText: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(currentPoints)
      parcel.writeInt(pointsForThisTransaction)
      parcel.writeInt(pointsForFirstTier)
      parcel.writeString(pointsBubbleText)
    }

    companion object CREATOR : Parcelable.Creator<ViewData> {
      override fun createFromParcel(parcel: Parcel): ViewData {
        return ViewData(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ViewData?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Arc bounds, filled in `onMeasure` and read by `onDraw`.
   */
  private val rectangle = RectF()
  /**
   * Fraction of the ring filled, from 0 to 1; `onDraw` multiplies it by 360 degrees.
   */
  private var progress = 0f
  private val thickness: Float
  private val circlePaint: Paint
  private val progressPaint: Paint
  private val bubbleBase: TextView
  private val bubbleText: TextView
  private val starImage: ImageView
  /**
   * Kept so that the next `startPointsAnimation` can cancel a running animation.
   */
  private var animator: ValueAnimator? = null

  init {
    inflate(context, R.layout.reward_progress_view, this)
    // A `FrameLayout` skips `onDraw` by default, and without this call the rings would never be
    // painted.
    setWillNotDraw(false)

    thickness = resources.getDimension(R.dimen.reward_progress_thickness)
    bubbleBase = findViewById(R.id.loyalty_reward_progress_points_bubble_base)
    bubbleText = findViewById(R.id.loyalty_reward_progress_points_bubble_text)
    starImage = findViewById(R.id.loyalty_reward_progress_star)

    // Each colour falls back to a platform colour when the attribute is not set.
    val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RewardProgressView)
    val circleColor =
        styledAttributes.getColor(R.styleable.RewardProgressView_circleColor,
            resources.getColor(android.R.color.darker_gray))
    val progressColor =
        styledAttributes.getColor(R.styleable.RewardProgressView_progressColor,
            resources.getColor(android.R.color.black))
    val bubbleBackgroundColor =
        styledAttributes.getColor(R.styleable.RewardProgressView_bubbleBackgroundColor,
            resources.getColor(android.R.color.black))
    styledAttributes.recycle()

    circlePaint = Paint(ANTI_ALIAS_FLAG)
    circlePaint.color = circleColor
    circlePaint.style = STROKE
    circlePaint.strokeWidth = thickness

    progressPaint = Paint(ANTI_ALIAS_FLAG)
    progressPaint.color = progressColor
    progressPaint.style = STROKE
    progressPaint.strokeWidth = thickness

    // Both bubbles get the same outline colour; the base is filled with `bubble_base_fill` and the
    // text bubble with the progress colour.
    bubbleBase.background = createBubbleDrawableBackground(
        resources.getColor(R.color.bubble_base_fill), bubbleBackgroundColor)
    bubbleText.background = createBubbleDrawableBackground(progressColor, bubbleBackgroundColor)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Crops the view to a square on its shorter edge; for example, 300x200 becomes 200x200.
    val minEdge = Math.min(measuredWidth, measuredHeight)
    setMeasuredDimension(minEdge, minEdge)

    // Inset the circle by half the bubble text size so the bubble fits inside the view.
    val overhang = resources.getDimension(R.dimen.reward_progress_bubble_text_size) * 0.5f
    // Example: with a 24px bubble text size the overhang is 12, so a 200px view gets arc bounds
    // from 12 to 188 on both axes.
    val x = overhang
    val y = overhang
    val x2 = minEdge - overhang
    val y2 = minEdge - overhang
    rectangle.set(x, y, x2, y2)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Draws the full background ring first, then the progress arc on top of it, starting at 270
    // degrees (the top). For example, a progress of 0.25 sweeps 90 degrees.
    canvas.drawArc(rectangle, 0f, 360f, false, circlePaint)
    val sweepAngle = progress * 360
    canvas.drawArc(rectangle, 270f, sweepAngle, false, progressPaint)
  }

  /**
   * True whenever `progress` is above zero, whether an animation is still running or the value was
   * set directly.
   */
  fun isAnimatingOrAnimated(): Boolean = progress > 0

  /**
   * Animates progress towards the first reward tier.
   *
   * If there are no points for this transaction, progress is drawn instantly without animation.
   */
  fun startPointsAnimation(data: ViewData) {

    // Without this cancel, an older animator could keep writing `progress` alongside the new one.
    animator?.cancel()
    animator = null

    // The star is centred only when this transaction adds no points; otherwise it gets a bottom
    // margin.
    updateStarCentering(data.pointsForThisTransaction == 0)

    bubbleBase.text = data.pointsBubbleText
    bubbleText.text = data.pointsBubbleText

    // Example: 30 of 100 points gives 0.3; 150 of 100 is clamped to 1; a negative ratio is clamped
    // to 0.
    val finalProgressPercentage =
      (data.currentPoints / (data.pointsForFirstTier).toFloat()).coerceAtLeast(0f).coerceAtMost(1f)
    val pulseAnimation: Animation = Animations.buildPulseAnimation(0.2f, 450)

    if (data.pointsForThisTransaction > 0) {
      // Starts from the current `progress`, so a repeated call moves on from the arc already on
      // screen instead of from zero.
      val progressAnimator = ValueAnimator.ofFloat(progress, finalProgressPercentage)
      progressAnimator.duration = 900
      progressAnimator.addUpdateListener { animation ->
        progress = (animation.animatedValue as Float)
        invalidate()
      }
      progressAnimator.start()
      animator = progressAnimator
      Views.fadeIn(bubbleText, 450, 450)
      Views.fadeIn(starImage, 450, 450)
      // The pulse starts 450 ms in, halfway through the 900 ms progress animation.
      pulseAnimation.startOffset = 450
      startAnimation(pulseAnimation)
    } else {
      // If there are no points to add to the total, hide both bubbles
      // and draw our progress instantly
      Views.setGone(bubbleText)
      Views.setGone(bubbleBase)
      Views.fadeIn(starImage, 450)
      // No animator runs on this path, so one `invalidate` redraws the final arc straight away.
      progress = finalProgressPercentage
      invalidate()
      startAnimation(pulseAnimation)
    }
  }

  private fun updateStarCentering(centered: Boolean) {
    val layoutParams = starImage.layoutParams as ViewGroup.MarginLayoutParams
    // Only the bottom margin changes; the left, top and right margins are set to 0.
    layoutParams.setMargins(
        0,
        0,
        0,
        if (centered) 0
        else resources.getDimensionPixelSize(R.dimen.reward_progress_center_star_vertical_offset))
    // Assigning the params back is what makes the star pick up the new margin.
    starImage.layoutParams = layoutParams
  }

  /**
   * The stroke width matches the ring thickness, and the large corner radius rounds the bubble's
   * ends.
   */
  private fun createBubbleDrawableBackground(
    fillColor: Int,
    outlineColor: Int
  ): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.cornerRadius = resources.getDimension(R.dimen.reward_progress_size)
    gradientDrawable.setColor(fillColor)
    gradientDrawable.setStroke(
        resources.getDimension(R.dimen.reward_progress_thickness).toInt(),
        outlineColor)
    return gradientDrawable
  }
}
