package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.squareup.marketfont.MarketTextView
import com.squareup.util.Views

/**
 * A text view for a message: shown when it has text, gone when it has none.
 */
open class MessageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : MarketTextView(context, attrs, defStyleAttr) {
  fun setTextAndVisibility(@StringRes textId: Int) {
    Views.setTextAndVisibility(this, textId)
  }

  fun setTextAndVisibility(text: CharSequence?) {
    Views.setTextAndVisibility(this, text)
  }
}
