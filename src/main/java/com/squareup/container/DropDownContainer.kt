package com.squareup.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A frame whose last child is a drop-down shown over the children before it. The drop-down starts
 * closed; [toggleDropDown] opens or closes it and [closeDropDown] closes it.
 */
class DropDownContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  private val dropDown: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null

  val isDropDownVisible: Boolean get() = dropDown?.visibility == View.VISIBLE

  override fun onFinishInflate() {
    super.onFinishInflate()
    dropDown?.visibility = View.GONE
  }

  fun toggleDropDown() {
    if (isDropDownVisible) closeDropDown() else dropDown?.visibility = View.VISIBLE
  }

  fun closeDropDown() {
    dropDown?.visibility = View.GONE
  }
}
