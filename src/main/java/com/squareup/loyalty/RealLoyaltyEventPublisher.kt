/*
 * Turns each added tender into a loyalty outcome and publishes it to observers.
 * maybeTriggerLoyaltyEvent checks the tender's loyalty status and the settings to decide whether
 * to build a LoyaltyEvent. handleLoyaltyEvent then routes it to one of four results: a waiting
 * state for card-linked redemption, a completed event, a plain loyalty event, or a
 * NonLoyaltyEvent. The latest outcome lives in a BehaviorRelay, so new subscribers get the current
 * state, and cardLinkedRedemptionFinished reads it back to resume a waiting event. Events that
 * earn points are pushed through a second relay, which calls the service to accumulate them once
 * onEnterScope has subscribed it; events pushed before that are dropped.
 */
package com.squareup.loyalty

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.AccumulateLoyaltyStatusResult.ShowRewardProgress
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionFinished.Bypassed
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionFinished.RewardRedeemed
import com.squareup.loyalty.MaybeLoyaltyEvent.CompletedLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent.EventContext
import com.squareup.loyalty.MaybeLoyaltyEvent.NonLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.WaitingForCardLinkedRedemptionLoyaltyEvent
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.payment.AddedTenderEvent
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.CLIENT_DISABLED_LOYALTY
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.MISSING_LOYALTY_INFO
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.PURCHASE_DID_NOT_QUALIFY
import com.squareup.settings.server.Features
import com.squareup.user.UserToken
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(LoggedInScope::class)
internal class RealLoyaltyEventPublisher @Inject constructor(
  private val features: Features,
  private val loyaltyCardLinkedRedemption: LoyaltyCardLinkedRedemption,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val loyaltySettings: LoyaltySettings,
  private val missedLoyaltyEnqueuer: MissedLoyaltyEnqueuer,
  @UserToken private val unitToken: String
) : LoyaltyEventPublisher, Scoped {
  /**
   * Carries events that earned points to the accumulation subscription made in onEnterScope; a
   * PublishRelay keeps no value, so nothing accepted while unsubscribed is replayed later.
   */
  private val automaticAccrualRelay = PublishRelay.create<LoyaltyEvent>()

  /**
   * Holds the latest outcome for the current tender; as a BehaviorRelay it replays that value to
   * each new subscriber, and cardLinkedRedemptionFinished reads it through value.
   */
  val maybeLoyaltyEventPublisher = BehaviorRelay.create<MaybeLoyaltyEvent>()
  override fun getMaybeLoyaltyEvent(): Observable<MaybeLoyaltyEvent> {
    return maybeLoyaltyEventPublisher
  }

  // Accumulates points for every automatically accrued event while the scope is alive.
  override fun onEnterScope(scope: MortarScope) {
    // flatMapSingle subscribes to each accumulation call as its event arrives, so calls may
    // overlap and finish out of order; the empty subscriber ignores their results.
    automaticAccrualRelay.flatMapSingle {
      loyaltyServiceHelper.accumulateLoyaltyWhenAlreadyEnrolled(it)
    }.subscribeWith(scope) { }
  }

  override fun onExitScope() {
  }

  override fun maybeTriggerLoyaltyEvent(addedTenderEvent: AddedTenderEvent) {
    val loyaltyStatus = getLoyaltyStatus(addedTenderEvent.addedTender.loyalty_status)
    // A loyalty event is built only when all four conditions hold: a punch status exists, the
    // program is active, loyalty screens are enabled, and the server is not handling return items
    // on this cart; otherwise the tender takes the no-loyalty path.
    return if (loyaltyStatus?.punch_status != null && loyaltySettings.isLoyaltyProgramActive &&
        loyaltySettings.isLoyaltyScreensEnabled && !serverHandlesReturnItems(addedTenderEvent)) {
      val loyaltyEvent = MaybeLoyaltyEvent.createLoyaltyEventFromLoyaltyStatus(
          addedTenderEvent.tenderIdPair,
          addedTenderEvent.billIdPair,
          addedTenderEvent.tenderType,
          addedTenderEvent.cart,
          (loyaltyStatus.is_enrolled),
          loyaltyStatus.punch_status,
          EventContext.ADD_TENDERS_RESPONSE,
          unitToken,
          false,
          false
      )
      handleLoyaltyEvent(loyaltyEvent, addedTenderEvent)
    } else {
      handleNoLoyaltyEvent(addedTenderEvent)
    }
  }

  private fun handleNoLoyaltyEvent(addedTenderEvent: AddedTenderEvent) {
    publishNonLoyaltyEvent(addedTenderEvent)
    // Log missed loyalty events if loyalty screens are disabled, or if loyalty is active but info was missing
    if (!loyaltySettings.isLoyaltyScreensEnabled) {
      missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
          CLIENT_DISABLED_LOYALTY, addedTenderEvent.tenderIdPair
      )
    } else if (loyaltySettings.isLoyaltyProgramActive) {
      missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
          MISSING_LOYALTY_INFO, addedTenderEvent.tenderIdPair
      )
    }
  }

  private fun handleLoyaltyEvent(
    loyaltyEvent: LoyaltyEvent,
    addedTenderEvent: AddedTenderEvent
  ) {
    // Any type other than EARN_POINTS is logged as a non-qualifying purchase, even when one of the
    // branches below still shows a loyalty screen for it.
    if (loyaltyEvent.type !== LoyaltyEvent.Type.EARN_POINTS) {
      missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
          PURCHASE_DID_NOT_QUALIFY, addedTenderEvent.tenderIdPair
      )
    }
    val isEnrolledWithZeroPointsOrAlwaysShowLoyaltyScreen = (
        loyaltyEvent.type === LoyaltyEvent.Type.EARN_POINTS ||
            shouldAlwaysShowLoyaltyScreen())
    val isEnrolledWithPhone = (loyaltyEvent.isEnrolledWithPhone &&
        loyaltyEvent.phoneToken != null)
    // Card-linked redemption takes precedence over every other branch and parks the event until
    // cardLinkedRedemptionFinished; the !! throws if the event has no phone token.
    if (loyaltyCardLinkedRedemption.shouldGoToCardLinkedRedemption()) {
      maybeLoyaltyEventPublisher.accept(
          WaitingForCardLinkedRedemptionLoyaltyEvent(
              loyaltyEvent,
              loyaltyEvent.phoneToken!!
          )
      )
    } else when {
      // Enrolled by phone and either earning points or always shown: accrual is queued and the
      // flow goes straight to a completed event.
      isEnrolledWithPhone && isEnrolledWithZeroPointsOrAlwaysShowLoyaltyScreen -> {
        queueAutomaticAccrualAndEmitCompleted(loyaltyEvent)
      }

      // Not enrolled by phone, but qualifying or always shown: the raw LoyaltyEvent is emitted and
      // no accrual is queued here.
      isEnrolledWithZeroPointsOrAlwaysShowLoyaltyScreen -> {
        maybeLoyaltyEventPublisher.accept(loyaltyEvent)
      }

      else -> {
        // No points earned and the loyalty screen is not always shown.
        publishNonLoyaltyEvent(addedTenderEvent)
      }
    }
  }

  /**
   * Emits a completed event built from an accumulation result without queuing any accrual itself.
   */
  override fun manuallyTriggerLoyaltyCompleteEvent(
    response: ShowRewardProgress
  ) {
    maybeLoyaltyEventPublisher.accept(
        CompletedLoyaltyEvent(response.loyaltyEvent, response.phoneToken)
    )
  }

  override fun cardLinkedRedemptionFinished(
    loyaltyCardLinkedRedemptionFinished: LoyaltyCardLinkedRedemptionFinished
  ) {
    // Only a parked WaitingForCardLinkedRedemptionLoyaltyEvent is resumed; a repeat call after
    // completion is ignored, and any other or missing state throws.
    when (val currentEvent: MaybeLoyaltyEvent? = maybeLoyaltyEventPublisher.value) {
      is WaitingForCardLinkedRedemptionLoyaltyEvent -> {
        val loyaltyEvent = when (loyaltyCardLinkedRedemptionFinished) {
          is RewardRedeemed -> recalculatePoints(
              currentEvent.loyaltyEventToCopyForAccumulate,
              loyaltyCardLinkedRedemptionFinished.cart,
              loyaltyCardLinkedRedemptionFinished.pointsEarned,
              loyaltyCardLinkedRedemptionFinished.pointsSpent
          )

          is Bypassed -> currentEvent.loyaltyEventToCopyForAccumulate
        }

        if (loyaltyEvent.type != LoyaltyEvent.Type.EARN_POINTS) {
          missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
              PURCHASE_DID_NOT_QUALIFY, loyaltyEvent.tenderIdPair
          )
        }
        queueAutomaticAccrualAndEmitCompleted(loyaltyEvent)
      }

      is CompletedLoyaltyEvent -> {
        // Do nothing.
      }

      is MaybeLoyaltyEvent.NonLoyaltyEvent,
      is MaybeLoyaltyEvent.LoyaltyEvent,
      null -> throw IllegalStateException(
          "Loyalty event was in the wrong state for card linked redemption to have been calling LoyaltyEventPublisher: " +
              currentEvent
      )
    }
  }

  /**
   * Swaps this transaction's earned points in the running total for the recalculated ones and
   * subtracts redeemed points, e.g. a total of 50 including 10 earned here, recalculated earnings
   * of 8 and 20 spent gives 50 - 10 + 8 - 20 = 28, with type EARN_POINTS because 8 > 0.
   */
  private fun recalculatePoints(
    loyaltyEvent: LoyaltyEvent,
    cart: Cart,
    recalculatedPointsEarned: Int,
    pointsSpent: Int
  ): LoyaltyEvent {
    val pointsEarnedInTransaction = loyaltyEvent.pointsEarnedInTransaction
    val newPointsTotal =
      loyaltyEvent.pointsEarnedTotal - pointsEarnedInTransaction + recalculatedPointsEarned - pointsSpent
    return loyaltyEvent.copy(
        cart = (cart),
        type = if (recalculatedPointsEarned > 0) LoyaltyEvent.Type.EARN_POINTS else LoyaltyEvent.Type.SHOW_STATUS_WITHOUT_EARNING_POINTS,
        pointsEarnedInTransaction = (recalculatedPointsEarned),
        pointsEarnedTotal = (newPointsTotal)
    )
  }

  /**
   * Only EARN_POINTS events are sent for accrual, but a CompletedLoyaltyEvent is emitted for every
   * type.
   */
  private fun queueAutomaticAccrualAndEmitCompleted(loyaltyEvent: LoyaltyEvent) {
    if (loyaltyEvent.type === LoyaltyEvent.Type.EARN_POINTS) {
      automaticAccrualRelay.accept(loyaltyEvent)
    }
    maybeLoyaltyEventPublisher.accept(
        CompletedLoyaltyEvent(loyaltyEvent, loyaltyEvent.phoneToken)
    )
  }

  /**
   * True only when the feature flag is on and the cart has at least one return line item; a null
   * list counts as none.
   */
  private fun serverHandlesReturnItems(addedTenderEvent: AddedTenderEvent): Boolean {
    val handleReturnItems = features.isEnabled(Features.Feature.LOYALTY_HANDLE_RETURN_ITEMS)
    if (!handleReturnItems) return false
    val cart = addedTenderEvent.cart
    val returnLineItems = cart.return_line_items
    return returnLineItems != null && !returnLineItems.isEmpty()
  }

  /**
   * Both the non-qualifying display setting and an active program are required.
   */
  private fun shouldAlwaysShowLoyaltyScreen(): Boolean {
    return loyaltySettings.showNonQualifyingLoyaltyEvents &&
        loyaltySettings.isLoyaltyProgramActive
  }

  private fun publishNonLoyaltyEvent(addedTenderEvent: AddedTenderEvent) {
    maybeLoyaltyEventPublisher.accept(
        NonLoyaltyEvent(addedTenderEvent.tenderIdPair, addedTenderEvent.billIdPair)
    )
  }
}
