package com.squareup.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import com.squareup.marketfont.MarketEditText
import com.squareup.text.HasSelectableText
import com.squareup.text.SelectionWatcher
import com.squareup.util.restartInput

/**
 * An edit text that tells its [SelectionWatcher]s when the selection moves.
 */
open class SelectableEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : MarketEditText(context, attrs, defStyleAttr), HasSelectableText {
  // The super constructor can move the selection before this list exists.
  private var selectionWatchers: MutableList<SelectionWatcher>? = mutableListOf()

  override fun addSelectionWatcher(watcher: SelectionWatcher) {
    selectionWatchers!!.add(watcher)
  }

  override fun removeSelectionWatcher(watcher: SelectionWatcher) {
    selectionWatchers!!.remove(watcher)
  }

  override fun onSelectionChanged(
    selStart: Int,
    selEnd: Int
  ) {
    super.onSelectionChanged(selStart, selEnd)
    selectionWatchers?.toList()?.forEach { it.onSelectionChanged(selStart, selEnd) }
  }

  /** Takes the focus and shows the keyboard. */
  open fun focusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
  }

  override fun postRestartInput() {
    post { restartInput(this) }
  }
}
