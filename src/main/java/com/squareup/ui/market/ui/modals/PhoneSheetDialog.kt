/*
 * Presents a PhoneSheetMarketDialogRunner as a full-width bottom sheet that an outside tap or a
 * downward fling dismisses. Dragging down moves the sheet with the finger through an animated
 * translation, and lifting the finger animates it back to rest. Window size, gravity, dim and
 * animations are set once at construction from the narrow-viewport sheet style.
 */
package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.anim.AnimatedFloat
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import kotlin.math.max

class PhoneSheetDialog(
    context: Context,
    private val view: PhoneSheetMarketDialogRunner
) : Dialog(context, R.style.PhoneSheetDialog) {
    private val detector: GestureDetectorCompat
    private var animatedTranslationY: AnimatedFloat

    init {
        @Suppress("LeakingThis")
        animatedTranslationY =
            AnimatedFloat(
                initialValue = 0f,
                duration = 300L,
                onChange = { view.translationY = it }
            )

        setContentView(view)

        val sheetStyle = context.stylesheet<MarketStylesheet>().narrowViewportSheetStyle
        val displayMetrics = context.resources.displayMetrics

        window!!.apply {
            setWindowAnimations(R.style.PhoneSheetDialogAnimation)
            setDimAmount(sheetStyle.dimAmount)
            // Uses the full screen width, with a height that wraps the sheet content.
            setLayout(displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            setGravity(Gravity.BOTTOM)
        }

        setCanceledOnTouchOutside(true)

        detector = GestureDetectorCompat(
            view.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // A positive Y velocity means a downward fling.
                    if (velocityY > 0) {
                        view.onDismiss()
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Follows the drag distance below the first touch, clamped at zero: moving
                    // from y 100 to 160 gives 60, and moving to 80 gives 0.
                    animatedTranslationY.setTo(max(0f, e2.y - e1.y))
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dialog's handler returns true when it cancels on an outside touch, and that case is then
        // routed to the runner's dismissal.
        return if (super.onTouchEvent(event)) {
            view.onDismiss()
            true
        } else {
            val result = detector.onTouchEvent(event)
            // Lifting any finger snaps a partial drag back to zero.
            if (event.action == MotionEvent.ACTION_UP) {
                animatedTranslationY.animateTo(0f)
            }
            result
        }
    }
}
