package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator

/**
 * A view animator whose displayed child can be picked by its view id.
 */
open class SquareViewAnimator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {
  /** Shows the child with [id]; an id no child has leaves the display as it is. */
  fun setDisplayedChildById(id: Int) {
    val child = findViewById<android.view.View>(id) ?: return
    val index = indexOfChild(child)
    if (index >= 0 && index != displayedChild) displayedChild = index
  }

  /** The id of the child shown, or [android.view.View.NO_ID] with no children. */
  val displayedChildId: Int
    get() = getChildAt(displayedChild)?.id ?: android.view.View.NO_ID
}
