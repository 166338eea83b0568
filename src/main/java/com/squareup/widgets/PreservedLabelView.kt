package com.squareup.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.marketfont.MarketTextView

/**
 * A title and a label on one line: when space runs short the title is ellipsized and the label
 * is always shown whole.
 */
class PreservedLabelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  val titleView: MarketTextView = MarketTextView(context).apply {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
  }
  private val preservedLabel: TextView = MarketTextView(context).apply { maxLines = 1 }

  init {
    orientation = HORIZONTAL
    addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(preservedLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
  }

  fun setTitle(title: CharSequence?) {
    titleView.text = title
  }

  fun setPreservedLabel(label: CharSequence?) {
    preservedLabel.text = label
    preservedLabel.visibility = View.VISIBLE
  }

  fun hidePreservedLabel() {
    preservedLabel.visibility = View.GONE
  }
}
