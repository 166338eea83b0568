/*
 * Adapts a NohoEditRow, looked up in the given view group, to the SearchBar interface. At
 * construction it decorates the row with a magnifying-glass icon at the start and a clear button.
 * Both icons are tinted with the same search bar icon color resource. After this setup, every
 * SearchBar member forwards directly to the row, with no extra state held here.
 */
package com.squareup.ui.activity

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.noho.ClearPlugin
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.noho.getCustomDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone

/**
 * Search bar backed by a [NohoEditRow], with a [SearchPlugin] icon at the start
 * and a [ClearPlugin] that clears the text.
 */
internal class TransactionsHistorySearchBar(
  viewGroup: ViewGroup,
  private val onClearButtonClicked: (String) -> Unit
) : SearchBar {
  private val searchBar: NohoEditRow

  init {
    searchBar = viewGroup.findById<NohoEditRow>(R.id.transactions_history_search_bar).apply {
      val context = this.context
      addPlugin(SearchPlugin(context))
      // The clear plugin gets the visibility set FOCUSED and WITH_TEXT and the caller's
      // onClearButtonClicked callback, which takes a String. This class keeps no reference to the
      // plugin once it is added.
      addPlugin(
        ClearPlugin(
            context,
            context.resources.getColor(R.color.transactions_history_search_bar_icon),
            setOf(
                ClearPlugin.Visibility.FOCUSED,
                ClearPlugin.Visibility.WITH_TEXT
            ),
            onClearButtonClicked
        )
      )
      // Select-all on focus lets new typing replace a previous query in one step.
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
   * Despite its name, this sets the row's enabled state and does not query it.
   */
  override fun isEnabled(enabled: Boolean) {
    searchBar.isEnabled = enabled
  }

  /**
   * The start-side icon plugin takes the magnifying glass drawable tinted with the icon color.
   * SRC_ATOP paints the tint only where the drawable already has pixels, so the glyph keeps its
   * shape. The margin dimension sets the offset passed to IconPlugin.
   */
  private class SearchPlugin(context: Context) : IconPlugin(
      NohoEditRow.Side.START,
      context.getCustomDrawable(R.drawable.magnifying_glass).apply {
        setTint(
            context.resources.getColor(
                R.color.transactions_history_search_bar_icon
            )
        )
        setTintMode(PorterDuff.Mode.SRC_ATOP)
      },
      context.resources.getDimensionPixelOffset(
          R.dimen.transactions_history_before_search_bar_icon_margin
      )
  )
}
