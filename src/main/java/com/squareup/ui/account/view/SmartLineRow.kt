package com.squareup.ui.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.squareup.marketfont.MarketTextView

/** A one-line row: a title on the left and a value (a caption, an amount) on the right. */
class SmartLineRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val title = MarketTextView(context)
  private val value = MarketTextView(context)

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(value)
  }

  fun setTitleText(text: CharSequence?) {
    title.text = text
  }

  fun setValueText(text: CharSequence?) {
    value.text = text
  }

  /** A disabled row shows its value dimmed and takes no taps. */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    title.isEnabled = enabled
    value.isEnabled = enabled
    value.alpha = if (enabled) 1f else 0.5f
  }
}
