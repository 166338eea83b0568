/*
 * An edit text that runs every edit through an optional formatter. One text watcher keeps the last
 * formatted text and passes it with each new input to the formatter. It rewrites the buffer when
 * the output differs, restores the selection the formatter returned and keeps a length filter in
 * step with the formatter's max length.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.squareup.ui.market.core.text.MarketSelectableText
import com.squareup.ui.market.core.text.MarketTextSelectionRange
import com.squareup.ui.market.ui.views.textfield.formatters.MarketTextFormatter

public open class CoreTextField(context: Context) : AppCompatEditText(context) {

  public var formatter: MarketTextFormatter? = null

  init {
    addTextChangedListener(FormatWatcher())
  }

  private inner class FormatWatcher : TextWatcher {

    /**
     * The previous formatted state, with its selection, which the formatter receives as the
     * starting point for each edit.
     */
    private var currentText = MarketSelectableText.EMPTY
    private var currentMaxLength: Int? = null
    /**
     * This is set during a format pass. Replacing the buffer calls afterTextChanged again, and the
     * flag makes that nested call return at once.
     */
    private var formatting = false

    @Synchronized override fun afterTextChanged(s: Editable?) {
      if (formatting || s == null) return
      formatting = true

      formatter?.let { formatter ->
        val userInput = MarketSelectableText(
          text = s.toString(),
          selectionRange = MarketTextSelectionRange(selectionStart, selectionEnd)
        )
        val formatted = formatter.format(currentText, userInput)

        if (s.toString() != formatted.text) {
          s.replace(0, s.length, formatted.text)
        }

        currentText = formatted
        if (currentText.selectionRange.isValid()) {
          updateSelection()
        }

        if (formatter.maxLength != currentMaxLength) {
          updateMaxLength(formatter)
        }
      }
      formatting = false
    }

    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) = Unit

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int
    ) = Unit

    @Suppress("ReplaceWithOr")
    private fun updateMaxLength(formatter: MarketTextFormatter) {
      currentMaxLength = formatter.maxLength
      // Because currentMaxLength starts as null, a formatter with no max length installs no
      // filter. A max length of 10 installs a single LengthFilter(10) and replaces any filters set
      // before.
      filters = currentMaxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: emptyArray()
    }

    private fun updateSelection() {
      val (selectionStart, selectionEnd) = currentText.selectionRange
      // Clamps the selection to the text length so setSelection gets no index past the end; for
      // example, 5..8 on six characters becomes 5..6.
      val newStart = Math.min(selectionStart, currentText.text.length)
      val newEnd = Math.min(selectionEnd, currentText.text.length)

      if (newStart != selectionStart || newEnd != selectionEnd) {
        currentText = currentText.copy(selectionRange = MarketTextSelectionRange(newStart, newEnd))
      }

      val actualSelection = currentText.selectionRange
      setSelection(actualSelection.start, actualSelection.end)
    }
  }
}
