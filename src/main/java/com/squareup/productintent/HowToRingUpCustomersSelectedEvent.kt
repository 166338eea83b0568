package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Locale

/**
 * Logged when a merchant selects options describing how to ring up customers.
 */
internal class HowToRingUpCustomersSelectedEvent(
  how: HowToRingUpCustomers
) : EventStreamEvent(EventStream.Name.ACTION, "Product Intent Payment Type Selected") {
  /**
   * Plain lowercase of the enum name, e.g. CUSTOM gives "custom".
   */
  val selection: String = how.name.lowercase(Locale.US)
}
