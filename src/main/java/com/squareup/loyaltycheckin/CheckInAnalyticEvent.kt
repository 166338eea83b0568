/*
 * Defines the analytics events for loyalty check-in as a sealed set of singleton objects. Each
 * object passes its kind to EventStreamEvent along with a fixed path string: VIEW for a screen or
 * error that was shown, ACTION for a user step. Callers pick an object and pass no arguments.
 */
package com.squareup.loyaltycheckin

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * The path gets a prefix before it reaches EventStreamEvent, so CheckIn is sent as "Loyalty X2:
 * Check In".
 */
sealed class CheckInAnalyticEvent(
  viewOrAction: EventStream.Name,
  path: String
) :
    EventStreamEvent(viewOrAction, "Loyalty X2: $path") {

  object CheckIn : CheckInAnalyticEvent(EventStream.Name.ACTION, "Check In")

  object SeeRewards : CheckInAnalyticEvent(EventStream.Name.ACTION, "See Rewards")

  object CancelPhoneEntry : CheckInAnalyticEvent(EventStream.Name.ACTION, "Check In: Cancel Phone Entry")

  object ErrorEnteringPhone : CheckInAnalyticEvent(EventStream.Name.VIEW, "Error Entering Phone")

  object ViewNewAccount : CheckInAnalyticEvent(EventStream.Name.VIEW, "Check In: New Account")

  object ViewRewardCarousel : CheckInAnalyticEvent(EventStream.Name.VIEW, "View reward Carousel")

  object RedeemReward : CheckInAnalyticEvent(EventStream.Name.ACTION, "Reward Redeemed")

  object ErrorRedeemingReward : CheckInAnalyticEvent(EventStream.Name.VIEW, "Error Redeeming Redeemed")

  object ExitRewardCarousel : CheckInAnalyticEvent(EventStream.Name.ACTION, "Exit Reward Carousel")

  object ViewCartDiff : CheckInAnalyticEvent(EventStream.Name.VIEW, "Cart Diff Shown")
}
