package com.squareup.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

/** A resolved value shown as a token (such as a card's brand and digits), with an X that removes it. */
class TokenView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  /** Told when the X is tapped. */
  fun interface Listener {
    fun onXClicked()
  }

  private val textView = TextView(context)
  private val xButton = ImageButton(context)
  private var listener: Listener? = null

  var text: CharSequence?
    get() = textView.text
    set(value) {
      textView.text = value
    }

  init {
    addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    xButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    xButton.setBackgroundColor(Color.TRANSPARENT)
    addView(
        xButton,
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    )
    xButton.setOnClickListener { listener?.onXClicked() }
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }
}
