/*
 * Adapts an XableEditText, looked up once in the given view group, to the SearchBar interface. The
 * constructor turns on select-all-on-focus and makes the field visible, and every member after
 * that forwards directly to the field.
 */
package com.squareup.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.sdk.reader.api.R
import com.squareup.ui.XableEditText
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone

/**
 * Search bar backed by an [XableEditText].
 */
internal class DeprecatedSearchBar(viewGroup: ViewGroup) : SearchBar {
  private val searchBar: XableEditText

  init {
    searchBar = viewGroup.findById<XableEditText>(R.id.transactions_search_field).apply {
      // With select-all on focus, tapping a field that still holds an earlier query selects it, so
      // new typing replaces it.
      setSelectAllOnFocus(true)
      visibility = View.VISIBLE
    }
  }

  override fun setOnEditorActionListener(listener: DebouncedOnEditorActionListener?) {
    searchBar.setOnEditorActionListener(listener)
  }

  override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
    searchBar.onFocusChangeListener = listener
  }

  override fun setOnClickListener(listener: View.OnClickListener) {
    searchBar.setOnClickListener(listener)
  }

  override fun addTextChangedListener(listener: TextWatcher) {
    searchBar.addTextChangedListener(listener)
  }

  override fun setHint(hint: String) {
    searchBar.hint = hint
  }

  /**
   * Reads the field's live text on each access rather than caching it, and keeps the nullable type
   * the field itself exposes.
   */
  override val text: Editable?
    get() = searchBar.text

  override fun setText(text: CharSequence) {
    searchBar.setText(text)
  }

  override val isFocused: Boolean
    get() = searchBar.isFocused

  override fun focusAndShowKeyboard() {
    searchBar.focusAndShowKeyboard()
  }

  override fun requestFocus(): Boolean {
    return searchBar.requestFocus()
  }

  override fun clearFocus() {
    searchBar.clearFocus()
  }

  override fun setVisibleOrGone(visible: Boolean) {
    searchBar.setVisibleOrGone(visible)
  }

  /**
   * Despite its name, this sets the field's enabled state and does not query it.
   */
  override fun isEnabled(enabled: Boolean) {
    searchBar.isEnabled = enabled
  }
}
