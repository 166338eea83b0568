/*
 * A ScrollView that applies the noho content padding of its style through ScrollViewUtils at
 * construction. After the normal measure, it asks that helper whether the height spec calls for an
 * adjustment. If so, it measures the first child again and lets the helper correct its size.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.squareup.noho.utils.ScrollViewUtils
import com.squareup.noho.utils.needsAdjustment
import com.squareup.noho.utils.onMeasureAdjustment
import com.squareup.sdk.reader.api.R

/**
 * A scroll view with the noho content padding of its style, whose child fills the viewport when
 * fillViewport is set.
 */
open class NohoScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = R.attr.nohoScrollViewStyle
) : ScrollView(context, attrs, defStyle), ScrollViewUtils.NeedsMeasurementFix {
  private val scrollViewUtils = ScrollViewUtils()

  init {
    scrollViewUtils.setPadding(this, context, attrs, defStyle)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (needsAdjustment(heightMeasureSpec)) {
      val child = getChildAt(0)
      // The child is measured again with the scroll view's own specs and no space used, and
      // onMeasureAdjustment starts from that size.
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      onMeasureAdjustment(child, widthMeasureSpec)
    }
  }
}
