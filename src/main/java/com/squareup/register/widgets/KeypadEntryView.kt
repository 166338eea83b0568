package com.squareup.register.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.padlock.Padlock
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.HandlesBack

/**
 * A keypad with the amount it enters shown above it. The layout holds an `amount` text view and a
 * `keypad`.
 */
abstract class KeypadEntryView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs), HandlesBack {

  lateinit var keypad: Padlock
    private set
  private lateinit var amount: TextView

  override fun onFinishInflate() {
    super.onFinishInflate()
    keypad = Views.findById(this, R.id.keypad)
    amount = Views.findById(this, R.id.amount)
  }

  fun setListener(listener: Padlock.OnKeyPressListener) {
    keypad.setOnKeyPressListener(listener)
  }

  fun setAmountText(text: CharSequence) {
    amount.text = text
  }

  fun setAmountColor(color: Int) {
    amount.setTextColor(color)
  }
}
