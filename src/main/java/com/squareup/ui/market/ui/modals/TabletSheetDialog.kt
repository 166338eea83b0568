/*
 * A dialog that slides the runner's bordersView up from below the screen and lets the user drag it
 * back down. One animated value drives both the translation and the background opacity. Dragging
 * follows the finger, a downward fling dismisses, and lifting the finger animates back to rest.
 */
package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.anim.AnimatedFloat

public class TabletSheetDialog internal constructor(
  context: Context,
  view: TabletSheetMarketDialogRunner
) : Dialog(context, R.style.TabletSheetDialog) {

  private var animatedTranslationY: AnimatedFloat
  private val detector: GestureDetectorCompat

  init {
    animatedTranslationY = AnimatedFloat(0f, 300) {
      view.bordersView.translationY = it
      val height = view.bordersView.height
      // Opacity is one minus the fraction of the height travelled: height 800 and translation 200
      // give 0.75. A zero height (not yet laid out) gives 0.
      val alpha = if (height > 0)
        (it / height)
      else 1f
      view.updateBackgroundOpacity(1f - alpha)
    }

    setContentView(view)

    val windowHeight = context.resources.displayMetrics.run { heightPixels }
    // Starting at the display height puts the sheet fully off screen before it animates up to 0.
    animatedTranslationY.setTo(windowHeight.toFloat())
    animatedTranslationY.animateTo(0f)

    detector = GestureDetectorCompat(view.context, object : GestureDetector.SimpleOnGestureListener() {
      override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
      ): Boolean {
        // A positive velocityY means the fling is moving down the screen.
        if (velocityY > 0) view.onDismiss()
        return super.onFling(e1, e2, velocityX, velocityY)
      }

      override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
      ): Boolean {
        // Uses the total distance from the down event, clamped at 0 so the sheet cannot be dragged
        // above its resting place.
        animatedTranslationY.setTo(maxOf(0f, e2.y - e1.y))
        return super.onScroll(e1, e2, distanceX, distanceY)
      }
    }).apply { setIsLongpressEnabled(false) }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val onTouchEvent = detector.onTouchEvent(event)
    when (event.action) {
      // Every lift animates back to 0, including after a fling that has already called onDismiss.
      MotionEvent.ACTION_UP -> animatedTranslationY.animateTo(0f)
    }
    return onTouchEvent
  }
}
