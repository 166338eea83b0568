/*
 * FrameLayout holding one content view whose size can be decided by an optional measuring lambda.
 */
package com.squareup.ui.market.ui.modals

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

class ContainerWithShadow(
  context: Context
) : FrameLayout(context) {

  /**
   * Receives a function that measures the content with at-most limits and returns its size;
   * whatever size the lambda returns becomes the final size.
   */
  var measureLambda: (((Int, Int) -> MeasuredSize) -> MeasuredSize)? = null

  fun getContentView(): View = getChildAt(0)!!

  fun setContentView(value: View) {
    // Only one child is kept, since getContentView reads child 0.
    removeAllViews()
    addView(value, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    measureLambda?.let { lambda ->
      val (width, height) = lambda { w, h ->
        getContentView().measure(
          MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
          MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
        )
        MeasuredSize(getContentView().measuredWidth, getContentView().measuredHeight)
      }
      // The content is then re-measured at exactly the returned size, so returning (300, 200)
      // makes both content and container 300 by 200.
      getContentView().measure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
      setMeasuredDimension(width, height)
    }
  }
}
