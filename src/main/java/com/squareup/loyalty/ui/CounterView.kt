/*
 * Shows a count between a minus and a plus icon and keeps it within a min and max range. Each icon
 * click sends the count plus or minus one through update. That method clamps the count, redraws
 * the label and tints each icon by whether another step that way is possible. The listener fires
 * only when the clamped count actually changed. Outside callers can call update to set the count
 * and bounds without firing the listener.
 */
package com.squareup.loyalty.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.noho.getCustomDrawable
import com.squareup.sdk.reader.api.R

/**
 * A counter/stepper view.
 * A [minCount] and a [maxCount] are used to check boundaries.
 */
class CounterView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  private val enabledColor: Int = ContextCompat.getColor(context, R.color.counter_view_enabled)
  private val disabledColor: Int = ContextCompat.getColor(context, R.color.counter_view_disabled)
  private val minusIcon: ImageView
  private val plusIcon: ImageView
  private val numberLabel: TextView
  var countChangeListener: ((count: Int) -> Unit)? = null
  /**
   * Starts at 0 with bounds 0 to Int.MAX_VALUE until update is given new ones.
   */
  private var currentCount: Int = 0
  private var minCount: Int = 0
  private var maxCount: Int = Int.MAX_VALUE

  init {
    inflate(context, R.layout.counter_view, this)

    minusIcon = findViewById(R.id.counter_view_minus_icon)
    plusIcon = findViewById(R.id.counter_view_plus_icon)
    numberLabel = findViewById(R.id.counter_view_number_label)

    minusIcon.setImageDrawable(context.getCustomDrawable(R.drawable.circle_minus_24))
    plusIcon.setImageDrawable(context.getCustomDrawable(R.drawable.circle_plus_24))

    minusIcon.setOnClickListener {
      // At the minimum, update(min - 1) clamps back to min and returns false, so the listener is
      // not called.
      if (update(currentCount - 1)) countChangeListener?.invoke(currentCount)
    }

    plusIcon.setOnClickListener {
      if (update(currentCount + 1)) countChangeListener?.invoke(currentCount)
    }

    // With count 0 and min 0 this shows "0" and tints minus disabled and plus enabled from the
    // start.
    update(currentCount)
  }

  fun update(
    newCount: Int,
    optionalNewMax: Int? = null,
    optionalNewMin: Int? = null
  ): Boolean {
    val previousCount = currentCount
    currentCount = newCount
    if (optionalNewMax != null) maxCount = optionalNewMax
    if (optionalNewMin != null) minCount = optionalNewMin

    // The lower bound is applied first, so if min exceeds max the result is max: with min 5 and
    // max 3, count 1 becomes 5 and then 3.
    currentCount = currentCount.coerceAtLeast(minCount).coerceAtMost(maxCount)
    numberLabel.text = currentCount.toString()
    minusIcon.setColorFilter(if (currentCount > minCount) enabledColor else disabledColor)
    plusIcon.setColorFilter(if (currentCount < maxCount) enabledColor else disabledColor)

    // Compares with the count before this call, so a call that only changes the bounds returns
    // true when the new bounds move the count.
    return previousCount != currentCount
  }

  companion object {
    private const val DEFAULT_MIN_COUNT = 0
    private const val DEFAULT_MAX_COUNT = Integer.MAX_VALUE
  }
}
