/*
 * Exposes each enabled keypad key other than UNKNOWN in keypadConfig as a virtual accessibility
 * view, so touch exploration can find, describe and click buttons that are not real views. Virtual
 * view ids come from the key's enum ordinal, and toKey maps them back to look up the ButtonInfo.
 * ExploreByTouchHelper drives these overrides, and failed lookups are logged through Timber, not
 * thrown.
 */
package com.squareup.padlock

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.squareup.padlock.Padlock.ButtonInfo
import com.squareup.padlock.Padlock.Key.UNKNOWN
import shadow.timber.log.Timber

/**
 * Virtual view structure for accessibility through [ExploreByTouchHelper].
 */
internal open class PadlockAccessibilityDelegate(
  parent: View,
  private val keypadConfig: Map<Padlock.Key, ButtonInfo>
) : ExploreByTouchHelper(parent) {

  override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
    keypadConfig.forEach { (key, info) ->
      if (key != UNKNOWN && info.isEnabled) {
        virtualViewIds.add(key.toVirtualViewId())
      }
    }
  }

  override fun getVirtualViewAt(x: Float, y: Float): Int {
    for (entry in keypadConfig.entries) {
      val (key, info) = entry
      // Only enabled keys other than UNKNOWN whose bounds contain the point count, and the first
      // match in map iteration order wins.
      if (key != UNKNOWN && info.isEnabled && info.contains(x, y)) {
        return key.toVirtualViewId()
      }
    }
    // INVALID_ID tells the helper that no virtual view lies under the point.
    return INVALID_ID
  }

  override fun onPopulateEventForVirtualView(
    virtualViewId: Int,
    event: AccessibilityEvent
  ) {
    val info = findButtonInfoForVirtualView(virtualViewId)
    info?.let { event.contentDescription = it.description }
      ?: Timber.tag("PadlockAccessibilityDelegate")
          .e("No button found corresponding to virtualViewId: $virtualViewId")
  }

  override fun onPopulateNodeForVirtualView(
    virtualViewId: Int,
    node: AccessibilityNodeInfoCompat
  ) {
    val info = findButtonInfoForVirtualView(virtualViewId)
    info?.let {
      node.contentDescription = it.description
      node.setBoundsInParent(it.location)
      node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
    } ?: Timber.tag("PadlockAccessibilityDelegate")
        .e("No button found corresponding to virtualViewId: $virtualViewId")
  }

  override fun onPerformActionForVirtualView(
    virtualViewId: Int,
    action: Int,
    arguments: Bundle?
  ): Boolean {
    when (action) {
      AccessibilityNodeInfoCompat.ACTION_CLICK -> {
        val buttonInfo = findButtonInfoForVirtualView(virtualViewId)
        if (buttonInfo != null) {
          // Passes the button's center point to its click handler, then refreshes the node and
          // announces TYPE_VIEW_CLICKED.
          buttonInfo.click(buttonInfo.centerX(), buttonInfo.centerY())
          invalidateVirtualView(virtualViewId)
          sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED)
          return true
        } else {
          Timber.tag("PadlockAccessibilityDelegate")
              .e("ACTION_CLICK delivered to unmapped virtualViewId: $virtualViewId")
        }
      }
    }
    // Actions other than ACTION_CLICK, and clicks on unmapped ids, return false and so stay
    // unhandled.
    return false
  }

  private fun findButtonInfoForVirtualView(
    virtualViewId: Int
  ) = keypadConfig[virtualViewId.toKey()]
}
