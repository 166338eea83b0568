/*
 * Logs click events for the fee transparency controls on the bill history screens. Each method
 * sends one ClickEvent with a fixed label through the injected Analytics, cast to AppEvent for
 * logEvent.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/** Handles analytics specific to the bill history Activity screens.  */
internal class BillHistoryAnalytics @Inject constructor(
  private val analytics: @JvmSuppressWildcards Analytics
) {
  fun tapFeeTransparencyLearnMore() {
    analytics.logEvent(ClickEvent("In-App Fee Transparency: Transaction: Learn More") as AppEvent)
  }

  fun tapFreeProcessingLearnMore() {
    analytics.logEvent(ClickEvent("In-App Fee Transparency: Free Processing: Learn More") as AppEvent)
  }

  /**
   * Called by the fee alert's negative button. The positive button calls the Learn More method
   * below it.
   */
  fun tapFeeTransparencyAlertDismiss() {
    analytics.logEvent(ClickEvent("In-App Fee Transparency: Pop-up: Dismiss") as AppEvent)
  }

  fun tapFeeTransparencyAlertLearnMore() {
    analytics.logEvent(ClickEvent("In-App Fee Transparency: Pop-up: Learn More") as AppEvent)
  }
}
