package com.squareup.register.widgets.card

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import com.squareup.widgets.SelectableEditText
import shadow.com.squareup.Card

/**
 * The card's verification code, as many digits as the card's brand has.
 */
class CvvEditor(
  context: Context,
  attrs: AttributeSet?
) : SelectableEditText(context, attrs) {

  init {
    inputType = InputType.TYPE_CLASS_NUMBER
  }

  /** Limits the code to the length of the brand [brandGuesser] tells. */
  fun setStrategyAndBrandGuesser(
    @Suppress("UNUSED_PARAMETER") strategy: CardPanValidationStrategy,
    brandGuesser: () -> Card.Brand
  ) {
    filters = arrayOf(InputFilter.LengthFilter(brandGuesser().cvvLength()))
  }

  /** The code typed, or null while empty. */
  fun extractCvv(): String? = text?.toString()?.takeIf { it.isNotEmpty() }

  /** Calls [listener] when delete is pressed on an empty field. */
  fun setOnDeleteKeyListener(listener: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isNullOrEmpty()) {
        listener()
        true
      } else {
        false
      }
    }
  }
}
