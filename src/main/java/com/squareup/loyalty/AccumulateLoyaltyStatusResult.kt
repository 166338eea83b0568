package com.squareup.loyalty

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse

/** How the loyalty screen goes on once points were accumulated for [loyaltyEvent]. */
sealed class AccumulateLoyaltyStatusResult {
  abstract val loyaltyEvent: LoyaltyEvent

  /** The server took the points: show the buyer's progress toward a reward. */
  data class ShowRewardProgress(
    override val loyaltyEvent: LoyaltyEvent,
    val response: AccumulateLoyaltyStatusResponse
  ) : AccumulateLoyaltyStatusResult() {
    val phoneToken: String?
      get() = loyaltyEvent.phoneToken
  }

  /** The points could not be taken (refused, failed or too slow): the flow ends. */
  data class ShowAllDone(
    override val loyaltyEvent: LoyaltyEvent
  ) : AccumulateLoyaltyStatusResult()
}
