/*
 * Keeps the ordered side plugins of a TextField, turns their measurements into extra padding, and
 * routes drawing, touches and accessibility to them. Plugin rectangles are cached behind
 * drawingInfosUpdated, which is cleared on add, remove or size change. ensureDrawingInfos rebuilds
 * them before drawing, hit testing or reporting accessibility bounds. A plugin is identified by
 * its list index, both when tracking a touch and as its ExploreByTouchHelper virtual view id.
 */
package com.squareup.ui.market.ui.views.textfield

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.squareup.ui.market.ui.views.textfield.SidePlugin.DrawingInfo
import com.squareup.ui.market.ui.views.textfield.SidePlugin.Side.END
import com.squareup.ui.market.ui.views.textfield.SidePlugin.Side.START

/**
 * Lays out, draws and dispatches input to the side plugins of a [TextField].
 */
internal class TextFieldSidePlugins(val textField: TextField) {
  /**
   * List order decides placement: START plugins stack inward from the left edge in order, and END
   * plugins stack inward from the right edge.
   */
  private val sidePlugins = mutableListOf<SidePlugin>()
  private val totalRect = Rect()
  private val currentRect = Rect()
  /**
   * False means the stored DrawingInfo of each plugin may not match the current plugins or size.
   */
  private var drawingInfosUpdated = false

  fun addSidePlugin(plugin: SidePlugin) {
    plugin.attach(textField)
    sidePlugins.add(plugin)
    invalidateDrawingInfo()
    textField.invalidate()
  }

  fun removeAllSidePlugins() {
    // The guard skips the redraw when there is nothing to remove.
    if (sidePlugins.isNotEmpty()) {
      for (sidePlugin in sidePlugins) {
        sidePlugin.detach(textField)
      }
      sidePlugins.clear()
      invalidateDrawingInfo()
      textField.invalidate()
    }
  }

  /**
   * dispatchHoverEvent is the only call made on it in this class; it maps hover points to
   * clickable plugins by index.
   */
  private val touchHelper = TouchHelper()

  /**
   * Sums up the widths, including margins, of the start and end plugins.
   * @return A pair of start/end paddings required
   */
  fun onMeasure(): Pair<Int, Int> {
    var startAddition = 0
    var endAddition = 0

    // For example, a START plugin of width 24 and margin 8 plus an END plugin of width 16 and
    // margin 4 give (32, 20). TextField applies these as left and right padding.
    sidePlugins.asSequence()
      .map { plugin -> plugin.measure() }
      .forEach {
        val width = it.width + it.marginOnSide
        when (it.side) {
          START -> startAddition += width
          END -> endAddition += width
        }
      }

    return startAddition to endAddition
  }

  fun focusChanged() {
    sidePlugins.forEach { it.focusChanged() }
  }

  fun sizeChanged() {
    invalidateDrawingInfo()
  }

  fun onDraw(canvas: Canvas) {
    // Drawing depends on each plugin's drawingInfo, so the layout is rebuilt first if it is stale.
    ensureDrawingInfos()
    for (sidePlugin in sidePlugins) {
      sidePlugin.onDraw(canvas)
    }
  }

  /**
   * Index of the clickable plugin under the last ACTION_DOWN, or NO_SELECTION.
   */
  private var lastTouchArea = NO_SELECTION

  fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      // Returning true for a down on a plugin keeps the rest of the gesture coming to this view,
      // so the matching up can be checked.
      MotionEvent.ACTION_DOWN -> {
        lastTouchArea = sidePluginFromMotionEvent(event)
        if (lastTouchArea >= 0) {
          return true
        } else {
          return false
        }
      }

      MotionEvent.ACTION_UP -> {
        val motionPlugin = sidePluginFromMotionEvent(event)
        // A click needs the down and the up on the same clickable plugin; lifting over a different
        // plugin does nothing.
        val shouldClick = (motionPlugin >= 0) && lastTouchArea == motionPlugin
        lastTouchArea = NO_SELECTION
        if (shouldClick) {
          // mouse/touch click
          if (clickPlugin(motionPlugin)) {
            textField.requestFocus()
          }
          return true
        }
        return false
      }

      MotionEvent.ACTION_CANCEL -> {
        // Clearing the tracked down stops a later up from counting as a click.
        lastTouchArea = NO_SELECTION
        return false
      }

      else -> return false
    }
  }

  private fun clickPlugin(index: Int): Boolean =
    sidePlugins[index].interaction?.onClick() ?: true

  fun dispatchHoverEvent(event: MotionEvent): Boolean {
    return touchHelper.dispatchHoverEvent(event)
  }

  private fun invalidateDrawingInfo() {
    drawingInfosUpdated = false
  }

  private fun ensureDrawingInfos() {
    if (drawingInfosUpdated) return
    // Example: width 200 with a START plugin of width 24 and margin 8 gives a rect from 8 to 32
    // and moves the left edge to 32. An END plugin of width 24 and margin 8 then gets 168 to 192.
    totalRect.set(0, 0, textField.width, textField.height)
    // Reads the current padding, which already includes the side plugin widths added by
    // TextField.updateSidePadding.
    val textAreaRect =
      Rect(
        textField.paddingLeft,
        textField.paddingTop,
        textField.width - textField.paddingRight,
        textField.height - textField.paddingBottom
      )
    currentRect.set(totalRect)

    for (sidePlugin in sidePlugins) {
      val sidePluginMeasurement = sidePlugin.measure()
      when (sidePluginMeasurement.side) {
        START -> {
          val start = currentRect.left + sidePluginMeasurement.marginOnSide
          val right = start + sidePluginMeasurement.width
          // Plugin rectangles span the full view height, from 0 to the bottom.
          val pluginRect = Rect(start, 0, right, totalRect.bottom)
          currentRect.left = right
          sidePlugin.drawingInfo = DrawingInfo(totalRect, pluginRect, textAreaRect)
        }

        END -> {
          val end = currentRect.right - sidePluginMeasurement.marginOnSide
          val start = end - sidePluginMeasurement.width
          val pluginRect = Rect(start, 0, end, totalRect.bottom)
          currentRect.right = start
          sidePlugin.drawingInfo = DrawingInfo(totalRect, pluginRect, textAreaRect)
        }
      }
    }
    drawingInfosUpdated = true
  }

  private fun sidePluginFromMotionEvent(event: MotionEvent): Int {
    return clickableSidePluginForCoordinate(event.x.toInt(), event.y.toInt())
  }

  private fun clickableSidePluginForCoordinate(x: Int, y: Int): Int {
    ensureDrawingInfos()
    // The first clickable plugin in list order that contains the point wins, and points on
    // non-clickable plugins fall through to the text field.
    for ((index, plugin) in sidePlugins.withIndex()) {
      if (plugin.isClickable) {
        if (plugin.drawingInfo.pluginRect.contains(x, y)) {
          return index
        }
      }
    }
    return NO_SELECTION
  }

  private inner class TouchHelper : ExploreByTouchHelper(textField) {

    val accessibilityDescription: CharSequence
      get() = textField.contentDescription ?: textField.hint?.toString() ?: ""

    override fun getVirtualViewAt(x: Float, y: Float): Int {
      val id = clickableSidePluginForCoordinate(x.toInt(), y.toInt())
      // Virtual view ids are list indices, and NO_SELECTION maps to INVALID_ID.
      return if (id >= 0) id else ExploreByTouchHelper.INVALID_ID
    }

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
      for ((index, plugin) in sidePlugins.withIndex()) {
        if (plugin.isClickable) {
          virtualViewIds.add(index)
        }
      }
    }

    override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
      sidePlugins[virtualViewId].interaction?.let { interaction ->
        event.text.add(interaction.description(accessibilityDescription.toString()))
      }
    }

    override fun onPopulateNodeForVirtualView(
      virtualViewId: Int,
      node: AccessibilityNodeInfoCompat
    ) {
      sidePlugins[virtualViewId].interaction?.let { interaction ->
        node.text = interaction.description(accessibilityDescription.toString())
      }
      ensureDrawingInfos()
      // The bounds are the plugin rectangle in TextField coordinates, rebuilt first if stale.
      node.setBoundsInParent(sidePlugins[virtualViewId].drawingInfo.pluginRect)
      node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
    }

    override fun onPerformActionForVirtualView(
      virtualViewId: Int,
      action: Int,
      arguments: Bundle?
    ): Boolean {
      when (action) {
        AccessibilityNodeInfoCompat.ACTION_CLICK -> {
          // The result of clickPlugin is ignored here, so accessibility clicks never move focus,
          // unlike touch clicks.
          clickPlugin(virtualViewId)
          return true
        }
      }
      return false
    }
  }

  companion object {
    private const val NO_SELECTION = -1
  }
}
