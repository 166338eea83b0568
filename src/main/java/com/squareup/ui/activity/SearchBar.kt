/*
 * Collects the editing, focus, keyboard, visibility and listener calls a search field needs, so
 * callers work through this interface instead of a concrete view class.
 */
package com.squareup.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.squareup.debounce.DebouncedOnEditorActionListener

/** The search field of the transactions list, whichever view backs it. */
internal interface SearchBar {
  /**
   * This setter alone takes a nullable listener; the other listener setters require one.
   */
  fun setOnEditorActionListener(listener: DebouncedOnEditorActionListener?)

  fun setOnFocusChangeListener(listener: View.OnFocusChangeListener)

  fun setOnClickListener(listener: View.OnClickListener)

  fun addTextChangedListener(listener: TextWatcher)

  fun setHint(hint: String)

  val text: Editable?

  fun setText(text: CharSequence)

  val isFocused: Boolean

  fun focusAndShowKeyboard()

  fun requestFocus(): Boolean

  fun clearFocus()

  fun setVisibleOrGone(visible: Boolean)

  fun isEnabled(enabled: Boolean)
}
