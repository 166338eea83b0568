/*
 * Shows text centered on an oval drawable whose fill color is set apart from the text color.
 */
package com.squareup.ui.crm.rows

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import android.widget.TextView

/** A customer's initials on a filled circle. */
class InitialCircleView(
  context: Context,
  attrs: AttributeSet?
) : TextView(context, attrs) {
  private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

  init {
    gravity = Gravity.CENTER
    background = circle
  }

  fun setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColor(colorRes))
  }

  /** Fills the circle with [color]. */
  override fun setBackgroundColor(color: Int) {
    // Recoloring the drawable keeps the oval set in init; the inherited setBackgroundColor would
    // replace it with a plain color rectangle.
    circle.setColor(color)
  }
}
