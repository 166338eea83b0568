/*
 * Reformats the expiry field as it is typed and signals when it becomes valid. The text watcher
 * keeps at most four digits and puts a slash after the second. It then checks the digits with the
 * strategy given to setStrategy, and until a strategy is set nothing counts as valid.
 */
package com.squareup.register.widgets.card

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.text.EmptyTextWatcher
import com.squareup.widgets.SelectableEditText
import io.reactivex.Observable

/**
 * The card's expiry, typed as digits and shown as MM/YY.
 */
class ExpirationEditor(
  context: Context,
  attrs: AttributeSet?
) : SelectableEditText(context, attrs) {
  private var strategy: CardPanValidationStrategy? = null
  private val onExpirationValid = PublishRelay.create<Unit>()
  private var wasValid = false
  /**
   * Set while the watcher rewrites the text, because replace fires afterTextChanged again and
   * would otherwise recurse.
   */
  private var formatting = false

  init {
    inputType = InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        if (formatting) return
        // Typing 1, 2, 3 gives "12/3", and a fifth digit is dropped.
        val digits = editable.filter { it in '0'..'9' }.take(4)
        val formatted = if (digits.length > 2) "${digits.substring(0, 2)}/${digits.substring(2)}" else digits
        if (formatted != editable.toString()) {
          formatting = true
          editable.replace(0, editable.length, formatted)
          formatting = false
        }
        val valid = strategy?.expirationValid(extractCardExpiration()) == true
        // Emits only on a change from invalid to valid, not on every keystroke that leaves it
        // valid.
        if (valid && !wasValid) onExpirationValid.accept(Unit)
        wasValid = valid
      }
    })
  }

  fun setStrategy(strategy: CardPanValidationStrategy) {
    this.strategy = strategy
  }

  /** The expiry as MMYY, or null until all four digits are typed. */
  fun extractCardExpiration(): String? =
    text?.filter { it in '0'..'9' }?.toString()?.takeIf { it.length == 4 }

  /** Emits each time the typed expiry becomes a valid one. */
  fun onExpirationValid(): Observable<Unit> = onExpirationValid
}
