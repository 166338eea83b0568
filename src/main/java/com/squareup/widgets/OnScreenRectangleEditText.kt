package com.squareup.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

/**
 * An edit text that, when it takes focus, asks its parents to scroll it fully on screen.
 */
class OnScreenRectangleEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : SelectableEditText(context, attrs, defStyleAttr) {
  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    if (focused) requestRectangleOnScreen(Rect(0, 0, width, height))
  }
}
