/*
 * An edit-row plugin that keeps its row between attach and detach. On each focus change it asks
 * the input method manager to hide the soft keyboard from the row's window once the row has lost
 * focus.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

/**
 * Hides the keyboard when its edit row loses the focus. It takes no room and draws nothing.
 */
class HideKeyboardPlugin : NohoEditRow.Plugin {
  private var editRow: NohoEditRow? = null

  override fun attach(editText: NohoEditRow) {
    editRow = editText
  }

  override fun detach(editText: NohoEditRow) {
    editRow = null
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize =
    NohoEditRow.PluginSize(NohoEditRow.Side.END, 0, 0)

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) = Unit

  override fun focusChanged() {
    // With no row, before attach or after detach, a focus change does nothing.
    val row = editRow ?: return
    if (!row.hasFocus()) {
      // The cast allows null, so a missing service skips the hide.
      val imm = row.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.hideSoftInputFromWindow(row.windowToken, 0)
    }
  }

  override val isClickable: Boolean
    get() = false
}
