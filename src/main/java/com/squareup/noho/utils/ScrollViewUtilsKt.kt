/*
 * Handles fill-viewport measuring for scroll views. needsAdjustment decides whether an extra pass
 * is needed, and onMeasureAdjustment then stretches a child to the view's inner height.
 * onMeasureAdjustment reads the view's own measuredHeight, so it must run after the view has
 * measured itself.
 */
package com.squareup.noho.utils

import android.os.Build
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.noho.utils.ScrollViewUtils.NeedsMeasurementFix

/**
 * True only below API N, with fill-viewport on, a height spec that is not UNSPECIFIED and at least
 * one child; for example API 23 with an AT_MOST spec and one child gives true.
 */
internal fun NeedsMeasurementFix.needsAdjustment(heightMeasureSpec: Int): Boolean {
  return when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> false
    !isFillViewport() -> false
    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> false
    getChildCount() > 0 -> true
    else -> false
  }
}

/** Re-measures [child] to fill the available height when it is shorter than it. **/
internal fun FrameLayout.onMeasureAdjustment(child: View, widthMeasureSpec: Int) {
  val targetSdkVersion = context.applicationInfo.targetSdkVersion
  val lp = child.layoutParams as FrameLayout.LayoutParams

  val childWidthMeasureSpec: Int
  var childHeight: Int
  // Apps targeting M or later subtract the child's margins as well as padding, for both width and
  // height; older targets subtract padding only.
  if (targetSdkVersion >= Build.VERSION_CODES.M) {
    childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
        widthMeasureSpec,
        paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
        lp.width
    )

    childHeight =
      measuredHeight - (paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin)
  } else {
    childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
        widthMeasureSpec,
        paddingLeft + paddingRight,
        lp.width
    )

    childHeight = measuredHeight - paddingTop - paddingBottom
  }

  // The child only grows: with measuredHeight 800, padding 16 and 16 and no margins, childHeight
  // is 768, so a child measured at 500 is measured again EXACTLY at 768, and one at 900 is left
  // alone.
  if (child.measuredHeight < childHeight) {
    val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
        childHeight,
        MeasureSpec.EXACTLY
    )
    child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
  }
}
