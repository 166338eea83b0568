/*
 * Provides a clickable clear icon for a NohoEditRow that empties the text, restarts input and
 * passes the previous text to onClear. Visibility is recomputed on attach and on focus change.
 * When WITH_TEXT is in the set, it is also recomputed on each text change through a watcher that
 * is kept across attaches and removed on detach.
 */
package com.squareup.noho

import android.content.Context
import androidx.annotation.ColorInt
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R

class ClearPlugin(
  context: Context,
  @ColorInt tintColor: Int = 0,
  val visibility: Set<Visibility> = setOf(Visibility.ALWAYS),
  val onClear: (String.() -> Unit)? = null
) : HideablePlugin(context.iconPluginForClear(tintColor)) {
  enum class Visibility {
    ALWAYS,
    FOCUSED,
    WITH_TEXT
  }

  override fun attach(editText: NohoEditRow) {
    super.attach(editText)

    updateVisibility()
    if (visibility.contains(Visibility.WITH_TEXT)) {
      // The watcher is created once and reused, so detach removes the same instance that attach
      // added.
      if (updateVisibilityWatcher == null) {
        updateVisibilityWatcher = SimpleTextWatcher { updateVisibility() }
      }
      edit.addTextChangedListener(updateVisibilityWatcher)
    }
  }

  override fun detach(editText: NohoEditRow) {
    updateVisibilityWatcher?.let { edit.removeTextChangedListener(it) }
    super.detach(editText)
  }

  private var updateVisibilityWatcher: SimpleTextWatcher? = null

  private fun updateVisibility() {
    // Visible if any listed condition holds; for example, {FOCUSED, WITH_TEXT} shows the icon on
    // an unfocused row that has text.
    visible =
      visibility.contains(Visibility.ALWAYS) || visibility.contains(Visibility.FOCUSED) && edit.isFocused || visibility.contains(
          Visibility.WITH_TEXT
      ) && !edit.text.isNullOrEmpty()
  }

  override fun focusChanged() {
    updateVisibility()
  }

  override fun onClick(): Boolean {
    val was = edit.text.toString()
    edit.text?.clear()
    edit.postRestartInput()
    onClear?.invoke(was)
    return false
  }

  override fun description(editDescription: CharSequence): String = Phrase.from(edit, R.string.noho_editrow_plugin_clear)
      .put("edit", editDescription)
      .format()
      .toString()

  override val isClickable: Boolean
    get() = true
}
