package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Locale

/**
 * Logged when a merchant selects options describing where they want to take payments.
 */
internal class WhereToTakePaymentsSelectedEvent(
  where: WhereToTakePayments
) : EventStreamEvent(EventStream.Name.ACTION, "Product Intent Payment Location Selected") {
  /**
   * Uses the plain lowercased name, so TABLET is logged here as "tablet", not the request value
   * "tablet_or_register".
   */
  val selection: String = where.name.lowercase(Locale.US)
}
