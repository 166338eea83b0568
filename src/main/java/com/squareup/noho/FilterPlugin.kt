/*
 * Puts a clickable icon at the end side of a NohoEditRow and runs the supplied callback on each
 * click. attach must run before description is called, because description reads resources through
 * the row that attach stores.
 */
package com.squareup.noho

import android.content.Context
import com.squareup.sdk.reader.api.R

class FilterPlugin(
  context: Context,
  val onPress: () -> Unit
) : IconPlugin(
    NohoEditRow.Side.END,
    filterIcon(context),
    context.resources.getDimensionPixelOffset(R.dimen.noho_edit_default_margin)
) {
  /**
   * Assigned only in attach; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var editText: NohoEditRow

  override fun attach(editText: NohoEditRow) {
    super.attach(editText)
    this.editText = editText
  }

  override val isClickable: Boolean = true

  override fun onClick(): Boolean {
    onPress()
    return false
  }

  override fun description(editDescription: CharSequence): String {
    return editText.resources.getString(R.string.noho_editrow_plugin_filter)
  }
}
