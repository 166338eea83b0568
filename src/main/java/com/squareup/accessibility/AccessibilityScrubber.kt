package com.squareup.accessibility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityRecord
import android.widget.FrameLayout

/**
 * Wraps views that show personal data. Accessibility services get this view's content description
 * in place of its children, and events that carry a PII record are sent on scrubbed: with the
 * record's description and none of the text.
 */
class AccessibilityScrubber(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  init {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  /** The children are left out, so only [getContentDescription] is read out. */
  override fun addChildrenForAccessibility(outChildren: ArrayList<View>) = Unit

  companion object {
    /** The class name that marks an event's PII record. */
    fun computeAccessibilityScrubberClassName(): String = AccessibilityScrubber::class.java.name

    /** The record of [event] marked as PII, or null. */
    fun getPiiRecord(event: AccessibilityEvent): AccessibilityRecord? {
      val className = computeAccessibilityScrubberClassName()
      return (0 until event.recordCount).map { event.getRecord(it) }
          .firstOrNull { it.className == className }
    }

    /** Sends from [host] an event of [event]'s type that holds only [piiRecord]'s description. */
    fun sendPiiScrubbedEvent(
      host: ViewGroup,
      event: AccessibilityEvent,
      piiRecord: AccessibilityRecord
    ) {
      val scrubbed = AccessibilityEvent(event.eventType)
      scrubbed.setSource(host)
      scrubbed.className = event.className
      scrubbed.packageName = event.packageName
      scrubbed.contentDescription = piiRecord.contentDescription
      host.parent?.requestSendAccessibilityEvent(host, scrubbed)
    }
  }
}
