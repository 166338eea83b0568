/*
 * Hosts one child, giving it a span equal to the screen's short side along the screen's long axis,
 * centered, while it fills the other axis. Screen dimensions are read once at construction, so the
 * orientation is fixed for the life of the view. Back presses go to the child.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.util.ScreenParameters
import com.squareup.workflow.pos.ui.HandlesBack

/**
 * Centers its single child, limiting the child's extent along the screen's long axis
 * to the screen's short dimension and letting it fill the other axis.
 */
class CardCenteringLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : ViewGroup(context, attributeSet, defStyle, defStyleRes), HandlesBack {

  private val isLandscape: Boolean
  private val maxDimen: Int

  /**
   * The child must be added before measure, layout or back handling; getChildAt returns null
   * otherwise.
   */
  private val child: View
    get() = getChildAt(0) ?: error("Child must be set immediately upon creation.")

  init {
    val parameters = ScreenParameters.getScreenDimens(this.context)
    isLandscape = parameters.x > parameters.y
    // A 1920×1080 screen gives isLandscape true and maxDimen 1080.
    maxDimen = if (isLandscape) parameters.y else parameters.x
  }

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(child)

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    val ownWidth = MeasureSpec.getSize(widthMeasureSpec)
    val ownHeight = MeasureSpec.getSize(heightMeasureSpec)

    if (isLandscape) {
      child.measure(
          // Preserve the aspect ratio
          MeasureSpec.makeMeasureSpec(maxDimen, MeasureSpec.EXACTLY),
          // Match available space
          getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.MATCH_PARENT)
      )
    } else {
      child.measure(
          // Match available space
          getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
          // Preserve aspect ratio
          MeasureSpec.makeMeasureSpec(maxDimen, MeasureSpec.EXACTLY)
      )
    }

    // Takes the spec sizes whatever their mode.
    setMeasuredDimension(ownWidth, ownHeight)
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    val width = measuredWidth
    val height = measuredHeight
    // A width of 1920 with maxDimen 1080 gives childLeft 420, so the child spans 420 to 1500. If
    // maxDimen exceeds the width, the offset goes negative and the child overhangs both edges.
    val childLeft = if (isLandscape) (width - maxDimen) / 2 else 0
    val childTop = if (isLandscape) 0 else (height - maxDimen) / 2
    child.layout(childLeft, childTop, width - childLeft, height - childTop)
  }
}
