/*
 * A RecyclerView that exposes the text of its middle row to accessibility services. That row is
 * the one after the first completely visible item. Node info and accessibility events both read
 * the same getter.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that reports the text of its middle item for accessibility.
 */
internal class PickerView(
  context: Context,
  attrs: AttributeSet?
) : RecyclerView(context, attrs) {

  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)

    info.apply {
      setSource(this@PickerView)
      isFocusable = true
      // Reporting its own class name, focusable and scrollable, presents the list as a single
      // scrollable control.
      className = PickerView::class.java.name
      packageName = context.packageName
      isScrollable = true
      text = accessibilityText
    }
  }

  override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
    super.onInitializeAccessibilityEvent(event)

    event.text.add(accessibilityText)
  }

  private val accessibilityText
    get() : CharSequence? {
      // With no children there is nothing to read, so null is returned instead of throwing.
      if (childCount == 0) {
        return null
      }

      // The cast requires a LinearLayoutManager; any other manager throws ClassCastException here.
      val manager = layoutManager as LinearLayoutManager
      val firstVisible = manager.findFirstCompletelyVisibleItemPosition()
      // For example, if row 4 is the first fully visible one, row 5 is read.
      val midPosition = firstVisible + 1
      val midChild = manager.findViewByPosition(midPosition)

      // Throws when the child at that position is not laid out or its node info has no text.
      return midChild?.createAccessibilityNodeInfo()?.text
          ?: throw IllegalStateException("View at position $midPosition was not found.")
    }
}
