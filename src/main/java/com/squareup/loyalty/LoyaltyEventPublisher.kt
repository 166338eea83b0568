/*
 * Declares the loyalty event surface used around payment: triggers fed by added tenders, completed
 * status results and card-linked redemptions, plus an Observable stream of MaybeLoyaltyEvent for
 * subscribers.
 */
package com.squareup.loyalty

import com.squareup.payment.AddedTenderEvent
import io.reactivex.Observable

interface LoyaltyEventPublisher {

  fun maybeTriggerLoyaltyEvent(addedTenderEvent: AddedTenderEvent)

  fun manuallyTriggerLoyaltyCompleteEvent(response: AccumulateLoyaltyStatusResult.ShowRewardProgress)

  fun cardLinkedRedemptionFinished(loyaltyCardLinkedRedemptionFinished: LoyaltyCardLinkedRedemptionFinished)

  fun getMaybeLoyaltyEvent(): Observable<MaybeLoyaltyEvent>

}
