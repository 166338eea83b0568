package com.squareup.log.fastcheckout

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * What one checkout took, logged when it finishes: the concrete event adds the counts and times,
 * this names the kind of tender that paid.
 */
abstract class CheckoutInformationEvent(
  tenderType: TenderType?
) : EventStreamEvent(EventStream.Name.ACTION, "Checkout Information") {
  @Suppress("unused") private val tender_type: String? = tenderType?.name

  /** The kind of tender that paid, as the checkout logs it. */
  enum class TenderType {
    /** A card read by a reader. */
    CARD,

    /** A card not present: its number typed in. */
    CARD_NP,

    /** An electronic money card (transit and the like). */
    EMONEY
  }
}
