package com.squareup.loyalty

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender
import javax.inject.Inject

/**
 * A [MissedLoyaltyEnqueuer] implementation to use when loyalty is disabled.
 */
class NoOpMissedLoyaltyEnqueuer @Inject constructor() : MissedLoyaltyEnqueuer {

  /**
   * The reason and tender ids are discarded, and nothing is recorded for the missed opportunity.
   */
  override fun enqueueMissedLoyaltyOpportunity(
    reasonForNoStars: Tender.LoyaltyDetails.ReasonForNoStars,
    tenderIdPair: IdPair
  ) {
    // do nothing
  }
}
