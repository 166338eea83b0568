/*
 * Wraps a SelectableEditText in a FrameLayout, with an image button laid over its end edge and
 * centred vertically. A text watcher on the edit text shows the button while the text is non-empty
 * and hides it when the text is empty. The default click clears the text, which fires the watcher
 * and hides the button again. The remaining methods forward to the inner edit text, so callers can
 * configure it without reaching into the child.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.squareup.widgets.SelectableEditText

/** An edit text with an X button at its end that clears it; the X shows while there is text. */
open class XableEditText(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  val editText = SelectableEditText(context)
  private val xButton = ImageButton(context)

  var hint: CharSequence?
    get() = editText.hint
    set(value) {
      editText.hint = value
    }

  var text: Editable?
    get() = editText.text
    set(value) {
      editText.text = value
    }

  init {
    addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    xButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    xButton.setBackgroundColor(Color.TRANSPARENT)
    // The button starts hidden because the watcher only acts when the text changes.
    xButton.visibility = GONE
    addView(
        xButton,
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    )
    // Clearing the text runs afterTextChanged with empty text, which hides the button. A listener
    // set through setOnButtonClickListener replaces this behaviour entirely.
    xButton.setOnClickListener { editText.text = null }
    editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(s: Editable) {
        xButton.visibility = if (s.isEmpty()) GONE else VISIBLE
      }
    })
  }

  fun setText(text: CharSequence?) = editText.setText(text)

  fun setSelectAllOnFocus(selectAllOnFocus: Boolean) = editText.setSelectAllOnFocus(selectAllOnFocus)

  fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) =
    editText.setOnEditorActionListener(listener)

  fun addTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

  fun removeTextChangedListener(watcher: TextWatcher) = editText.removeTextChangedListener(watcher)

  /** Replaces what a tap on the X does (by default it clears the text). */
  fun setOnButtonClickListener(listener: OnClickListener) = xButton.setOnClickListener(listener)

  fun focusAndShowKeyboard() = editText.focusAndShowKeyboard()
}
