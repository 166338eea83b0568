package com.squareup.loyalty

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars

/** Records, once the payment reaches the server, why a tender earned no loyalty points. */
interface MissedLoyaltyEnqueuer {
  fun enqueueMissedLoyaltyOpportunity(reasonForNoStars: ReasonForNoStars, tenderIdPair: IdPair)
}
