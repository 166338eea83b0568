package com.squareup.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.squareup.dagger.AppScope
import com.squareup.sdk.reader.api.R
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Intercepts accessibility events sent up from children; when an event carries a PII record,
 * a scrubbed event is sent instead.
 */
@ContributesBinding(AppScope::class, boundType = AccessibilityScrubberSetup::class)
class RealAccessibilityScrubberSetup @Inject internal constructor() : AccessibilityDelegateCompat(),
  AccessibilityScrubberSetup {
  /** Marks [view] as set up for PII scrubbing and installs this delegate on it. */
  override fun takeView(view: View) {
    // This tag is what the child delegate's ancestor check looks for.
    view.setTag(R.id.accessibility_scrubber_setup, true)
    ViewCompat.setAccessibilityDelegate(view, this)
  }

  override fun onRequestSendAccessibilityEvent(
    host: ViewGroup,
    child: View,
    event: AccessibilityEvent
  ): Boolean {
    val piiRecord = AccessibilityScrubber.getPiiRecord(event)
    return if (piiRecord != null) {
      AccessibilityScrubber.sendPiiScrubbedEvent(host, event, piiRecord)
      // Returning false drops the original event, which still carries the PII record; only the
      // scrubbed event goes out.
      false
    } else {
      // Events without a PII record pass through unchanged.
      super.onRequestSendAccessibilityEvent(host, child, event)
    }
  }
}
