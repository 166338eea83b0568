/*
 * Stands in for LoyaltyEventPublisher when no events should ever be produced, and ignores every
 * trigger or finish notification.
 */
package com.squareup.loyalty

import com.squareup.payment.AddedTenderEvent
import io.reactivex.Observable
import javax.inject.Inject

class NoOpLoyaltyEventPublisher @Inject constructor() :
    LoyaltyEventPublisher {

  /**
   * Subscribers receive only completion, with no items.
   */
  override fun getMaybeLoyaltyEvent(): Observable<MaybeLoyaltyEvent> {
    return Observable.empty()
  }

  override fun maybeTriggerLoyaltyEvent(addedTenderEvent: AddedTenderEvent) {
    // do nothing
  }

  override fun manuallyTriggerLoyaltyCompleteEvent(response: AccumulateLoyaltyStatusResult.ShowRewardProgress) {
    // do nothing
  }

  override fun cardLinkedRedemptionFinished(loyaltyCardLinkedRedemptionFinished: LoyaltyCardLinkedRedemptionFinished) {
    // do nothing
  }
}
