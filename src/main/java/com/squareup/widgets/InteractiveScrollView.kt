package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view that tells its listener, on each scroll, whether it is at the top.
 */
class InteractiveScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
  private var listener: ScrollViewListener? = null

  interface ScrollViewListener {
    fun onScrollTopReached()
    fun onScrollTopNotReached()
  }

  fun setListener(listener: ScrollViewListener?) {
    this.listener = listener
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    if (t <= 0) listener?.onScrollTopReached() else listener?.onScrollTopNotReached()
  }
}
