package com.squareup.accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Speaks text through the accessibility services, when any is on.
 */
object Accessibility {
  /** Announces [text] from [view], like [View.announceForAccessibility]. */
  @JvmStatic
  fun announceForAccessibility(
    view: View,
    text: CharSequence
  ) {
    view.announceForAccessibility(text)
  }

  /** Announces [text] without a view, when an accessibility service listens. */
  @JvmStatic
  fun submitAccessibilityAnnouncementEvent(
    context: Context,
    text: CharSequence
  ) {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    if (manager == null || !manager.isEnabled) return
    @Suppress("DEPRECATION")
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
      className = Accessibility::class.java.name
      packageName = context.packageName
      this.text.add(text)
    }
    manager.sendAccessibilityEvent(event)
  }
}
