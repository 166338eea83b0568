package com.squareup.configure.item

import android.graphics.Canvas
import android.graphics.Rect
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow

/**
 * A plugin that draws its [IconPlugin] baseline-aligned to the parent [NohoEditRow], instead
 * of vertically centered within the view.
 */
class BaselineAlignmentPlugin(private val iconPlugin: IconPlugin) : NohoEditRow.Plugin {
  override val isClickable = iconPlugin.isClickable

  /**
   * attach must run before onDraw, or reading this lateinit field throws.
   */
  private lateinit var editText: NohoEditRow

  override fun attach(editText: NohoEditRow) {
    this.editText = editText
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize {
    return iconPlugin.measure(editRect)
  }

  override fun onDraw(
    canvas: Canvas,
    drawingInfo: NohoEditRow.DrawingInfo
  ) {
    // Moves the icon's bottom to the text baseline and its top one intrinsic height above;
    // baseline 40 and height 24 give top 16.
    drawingInfo.pluginRect.bottom = editText.baseline
    drawingInfo.pluginRect.top = drawingInfo.pluginRect.bottom - iconPlugin.drawable.intrinsicHeight
    iconPlugin.onDraw(canvas, drawingInfo)
  }
}
