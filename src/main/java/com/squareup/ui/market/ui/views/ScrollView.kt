package com.squareup.ui.market.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.squareup.ui.market.ui.extensions.isDescendantOf
import com.squareup.ui.market.ui.extensions.onMeasureAdjustment

/**
 * A custom [ScrollView], most important part is adjusting height of child view
 */
class ScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra pass runs only below API 24, with fillViewport on, a bounded height and a
        // child present.
        if (needsAdjustment(heightMeasureSpec)) {
            val child = getChildAt(0)
            // Re-measures the child against this view's own specs after super.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            onMeasureAdjustment(child, widthMeasureSpec)
        }
    }

    /**
     * When the scroll view receives a size change, the focus that is at the time
     * may not be a child of the scroll view. In this case we'll clear the focus
     * before invoking super.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val currentFocus: View? = findFocus()
        if (currentFocus != null && !currentFocus.isDescendantOf(this)) {
            clearFocus()
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun needsAdjustment(heightMeasureSpec: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return false
        }

        if (!isFillViewport) return false

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // UNSPECIFIED gives no height to fill, so no adjustment applies.
        if (heightMode == MeasureSpec.UNSPECIFIED) return false

        return childCount > 0
    }
}
