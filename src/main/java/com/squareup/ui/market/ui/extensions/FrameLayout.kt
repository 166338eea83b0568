package com.squareup.ui.market.ui.extensions

import android.os.Build
import android.os.Build.VERSION_CODES.M
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Re-measures [child] to the exact height left inside `this` after padding (and, on API 23+, the
 * child's margins) when it was measured shorter than that.
 * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
 */
internal fun FrameLayout.onMeasureAdjustment(child: View, widthMeasureSpec: Int) {
  // Throws ClassCastException unless the child has FrameLayout.LayoutParams.
  val params: FrameLayout.LayoutParams = child.layoutParams as FrameLayout.LayoutParams

  // Horizontal padding, plus side margins on API 23+, passed to getChildMeasureSpec as the used
  // width.
  val usedHeight: Int =
    if (Build.VERSION.SDK_INT >= M) {
      paddingLeft + paddingRight + params.leftMargin + params.rightMargin
    } else {
      paddingLeft + paddingRight
    }
  val usedVerticalSpace: Int =
    if (Build.VERSION.SDK_INT >= M) {
      paddingTop + paddingBottom + params.topMargin + params.bottomMargin
    } else {
      paddingTop + paddingBottom
    }
  // For example, measuredHeight 500 with padding 16+16 and margins 8+8 (API 23+) leaves 452.
  val availableHeight: Int = measuredHeight - usedVerticalSpace

  // Only a shorter child is grown; a taller one keeps its measured size.
  if (child.measuredHeight < availableHeight) {
    child.measure(
        ViewGroup.getChildMeasureSpec(widthMeasureSpec, usedHeight, params.width),
        View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY)
    )
  }
}
