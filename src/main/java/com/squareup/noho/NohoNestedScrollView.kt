/*
 * Extends NestedScrollView with padding set up by ScrollViewUtils at construction. It measures
 * twice when needsAdjustment accepts the height spec, and clears focus held outside its
 * descendants before a size change.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.squareup.noho.utils.ScrollViewUtils
import com.squareup.noho.utils.needsAdjustment
import com.squareup.noho.utils.onMeasureAdjustment
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views

class NohoNestedScrollView : NestedScrollView, ScrollViewUtils.NeedsMeasurementFix {
  private val scrollViewUtils = ScrollViewUtils()

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.nohoScrollViewStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    scrollViewUtils.setPadding(this, context, attrs, defStyle)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // When an adjustment is needed, the first child is measured again with the parent's specs, and
    // onMeasureAdjustment then corrects the result using that child.
    if (needsAdjustment(heightMeasureSpec)) {
      val child = getChildAt(0)
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      onMeasureAdjustment(child, widthMeasureSpec)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    val focused = findFocus()

    // Focus is cleared before super.onSizeChanged runs, so the size change is handled with no
    // outside view focused.
    if (focused != null && !Views.isDescendant(this, focused)) {
      // Drop focus held by a view that is not a descendant of this view
      // before the size change is handled.
      clearFocus()
    }

    super.onSizeChanged(w, h, oldw, oldh)
  }
}
