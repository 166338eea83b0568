package com.squareup.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.sdk.reader.api.R

/**
 * Lays its children out in one column, or on tablets in two: each child added goes to the shorter
 * column (left first), so rows alternate left and right.
 */
class ColumnLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  val isTwoColumn: Boolean = context.resources.getBoolean(R.bool.sq_is_tablet)
  private val left: LinearLayout?
  private val right: LinearLayout?

  init {
    showDividers = SHOW_DIVIDER_MIDDLE
    if (isTwoColumn) {
      orientation = HORIZONTAL
      left = column()
      right = column()
      super.addView(left, -1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
      super.addView(right, -1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    } else {
      orientation = VERTICAL
      left = null
      right = null
    }
  }

  private fun column() = LinearLayout(context).apply {
    orientation = VERTICAL
    showDividers = SHOW_DIVIDER_MIDDLE
  }

  /** The dividers between the rows of each column, in two-column mode. */
  fun setColumnDividers(leftDivider: Drawable, rightDivider: Drawable) {
    left?.dividerDrawable = leftDivider
    right?.dividerDrawable = rightDivider
  }

  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    if (left == null || right == null) {
      super.addView(child, index, params)
    } else {
      (if (left.childCount <= right.childCount) left else right).addView(child, params)
    }
  }
}
