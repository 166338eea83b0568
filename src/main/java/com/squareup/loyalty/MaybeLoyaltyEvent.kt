package com.squareup.loyalty

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.loyalty.LoyaltyStatus.ReasonForPointAccrual
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService

/** What a tender means for loyalty, as published to the buyer flow's loyalty screens. */
sealed class MaybeLoyaltyEvent {

  /** A tender without loyalty: no screen to show. */
  data class NonLoyaltyEvent(
    val tenderIdPair: IdPair,
    val billIdPair: IdPair
  ) : MaybeLoyaltyEvent()

  /** A tender whose buyer can earn, or see, points. */
  data class LoyaltyEvent(
    val tenderIdPair: IdPair,
    val billIdPair: IdPair,
    val tenderType: Tender.Type,
    val cart: Cart,
    val type: Type,
    val eventContext: EventContext,
    val isEnrolled: Boolean,
    @JvmField val phoneToken: String?,
    @JvmField val unitToken: String,
    val pointsEarnedInTransaction: Int,
    @JvmField val pointsEarnedTotal: Int,
    val earlyComputedReason: ReasonForPointAccrual?,
    val isFirstStar: Boolean,
    val isCardLinkedToAccount: Boolean,
    val loyaltyTermsOfService: LoyaltyTermsOfService? = null
  ) : MaybeLoyaltyEvent() {
    /** Enrolled through a phone the server knows, so points accrue without asking the buyer. */
    val isEnrolledWithPhone: Boolean
      get() = isEnrolled && phoneToken != null

    enum class Type {
      EARN_POINTS,
      SHOW_STATUS_WITHOUT_EARNING_POINTS
    }

    /** Which server answer the loyalty status came from. */
    enum class EventContext {
      ADD_TENDERS_RESPONSE,
      ACCUMULATE_LOYALTY_STATUS_RESPONSE
    }
  }

  /** A loyalty event held until the buyer has redeemed, or passed on, a card-linked reward. */
  data class WaitingForCardLinkedRedemptionLoyaltyEvent(
    val loyaltyEventToCopyForAccumulate: LoyaltyEvent,
    val phoneToken: String
  ) : MaybeLoyaltyEvent()

  /** A loyalty event whose points have been accrued (or needed none). */
  data class CompletedLoyaltyEvent(
    val loyaltyEvent: LoyaltyEvent,
    val phoneToken: String?
  ) : MaybeLoyaltyEvent()

  companion object {
    /**
     * The event of a tender from the buyer's loyalty status: the first status names the buyer's
     * phone, their balance and what this purchase earns; a purchase that earns nothing only shows
     * the status.
     */
    @JvmStatic fun createLoyaltyEventFromLoyaltyStatus(
      tenderIdPair: IdPair,
      billIdPair: IdPair,
      tenderType: Tender.Type,
      cart: Cart,
      isEnrolled: Boolean,
      loyaltyStatus: List<LoyaltyStatusWithId>,
      eventContext: LoyaltyEvent.EventContext,
      unitToken: String,
      isFirstStar: Boolean,
      isCardLinkedToAccount: Boolean
    ): LoyaltyEvent {
      val first = loyaltyStatus.firstOrNull()
      val pointsEarned = first?.status?.points_earned?.toInt() ?: 0
      return LoyaltyEvent(
          tenderIdPair = tenderIdPair,
          billIdPair = billIdPair,
          tenderType = tenderType,
          cart = cart,
          type = if (pointsEarned > 0) LoyaltyEvent.Type.EARN_POINTS
          else LoyaltyEvent.Type.SHOW_STATUS_WITHOUT_EARNING_POINTS,
          eventContext = eventContext,
          isEnrolled = isEnrolled,
          phoneToken = first?.customer_identifier?.phone_token,
          unitToken = unitToken,
          pointsEarnedInTransaction = pointsEarned,
          pointsEarnedTotal = first?.status?.balance?.toInt() ?: 0,
          earlyComputedReason = first?.status?.reason_for_point_accrual,
          isFirstStar = isFirstStar,
          isCardLinkedToAccount = isCardLinkedToAccount
      )
    }
  }
}

/** A tender's loyalty status, or null when the server sent none for it. */
fun getLoyaltyStatus(status: AddedTender.LoyaltyStatus?): AddedTender.LoyaltyStatus? =
  status?.takeIf { it.is_enrolled != null || it.punch_status.isNotEmpty() }
