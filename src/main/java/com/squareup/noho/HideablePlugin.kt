/*
 * Wraps an IconPlugin and forwards attach, detach, focus changes, description and clicks to it.
 * Visibility gates its size, drawing and clickability. Changing visibility while attached makes
 * the row redo its plugin layout.
 */
package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Rect

/**
 * Shows [plugin] only while [visible]; hidden, it takes no room and draws nothing.
 */
open class HideablePlugin @JvmOverloads constructor(
  private val plugin: IconPlugin,
  visible: Boolean = true
) : NohoEditRow.Plugin {
  private var editRow: NohoEditRow? = null

  /** The row this plugin is attached to. Throws before [attach]. */
  val edit: NohoEditRow
    get() = checkNotNull(editRow) { "Plugin is not attached." }

  var visible: Boolean = visible
    set(value) {
      // Setting the same value again is a no-op and causes no relayout.
      if (field != value) {
        field = value
        // The row's plugin rects are recomputed before layout and redraw, because the plugin's
        // width switches between zero and the icon's.
        editRow?.let {
          it.invalidateDrawingInfo()
          it.requestLayout()
          it.invalidate()
        }
      }
    }

  /**
   * The row is stored before the inner plugin attaches, and detach undoes these steps in reverse.
   */
  override fun attach(editText: NohoEditRow) {
    editRow = editText
    plugin.attach(editText)
  }

  override fun detach(editText: NohoEditRow) {
    plugin.detach(editText)
    editRow = null
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize {
    val size = plugin.measure(editRect)
    // The side is kept when hidden, so the row still places the plugin on the same side with no
    // width or margin.
    return if (visible) size else NohoEditRow.PluginSize(size.side, 0, 0)
  }

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    if (visible) plugin.onDraw(canvas, drawingInfo)
  }

  override fun focusChanged() {
    plugin.focusChanged()
  }

  override fun description(editDescription: CharSequence): String =
    plugin.description(editDescription)

  override val isClickable: Boolean
    get() = visible && plugin.isClickable

  override fun onClick(): Boolean = plugin.onClick()
}
