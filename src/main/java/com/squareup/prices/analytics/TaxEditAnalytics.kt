package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Logs the taxes a seller puts on or takes off one item by hand. */
class TaxEditAnalytics @Inject constructor(private val analytics: Analytics) {
  fun itemizationLevelTaxAdded(taxId: String) = analytics.logEvent(ItemizationTaxEdit("Added", taxId))

  fun itemizationLevelTaxRemoved(taxId: String) =
    analytics.logEvent(ItemizationTaxEdit("Removed", taxId))

  class ItemizationTaxEdit(change: String, val taxId: String) :
    EventStreamEvent(EventStream.Name.ACTION, "Itemization Tax $change")
}
