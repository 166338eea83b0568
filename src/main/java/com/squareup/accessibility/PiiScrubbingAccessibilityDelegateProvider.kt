package com.squareup.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityRecord
import androidx.core.view.AccessibilityDelegateCompat
import com.squareup.dagger.AppScope
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
internal object PiiScrubbingAccessibilityDelegateProvider :
    AccessibilityDelegateProvider {
  /** Computed lazily on first use. */
  val accessibilityScrubberClassName: String by lazy {
    // Computed once and shared by every delegate this object returns.
    AccessibilityScrubber.computeAccessibilityScrubberClassName()
  }

  /**
   * Returns an [AccessibilityDelegateCompat] that appends a record, marked with the scrubber
   * class name and carrying the host's content description, to each populated accessibility event.
   */
  override fun provideAccessibilityDelegate(): AccessibilityDelegateCompat {
    return object : AccessibilityDelegateCompat() {
      override fun onPopulateAccessibilityEvent(
        host: View,
        event: AccessibilityEvent
      ) {
        // Throws IllegalStateException unless an ancestor ran takeView, so no view emits events
        // without a scrubber above it.
        checkForAccessibilityScrubberSetup(host)
        val piiRecord = AccessibilityRecord.obtain()
        piiRecord.setSource(host)
        // The scrubber class name marks this record as the PII record for the ancestor to find.
        piiRecord.className = accessibilityScrubberClassName
        // The description travels in the record so the ancestor can scrub it.
        piiRecord.contentDescription = host.contentDescription
        event.appendRecord(piiRecord)
        super.onPopulateAccessibilityEvent(host, event)
      }

      /** Asserts that an ancestor of [view] was set up by an [AccessibilityScrubberSetup].  */
      private fun checkForAccessibilityScrubberSetup(view: View) {
        val scrubberSetup: Any? = Views.findInheritedTag(view, R.id.accessibility_scrubber_setup)
        checkNotNull(scrubberSetup) {
          "Expected an ancestor of $view to have been initialized with " +
              AccessibilityScrubberSetup::class.java.simpleName
        }
      }
    }
  }
}
