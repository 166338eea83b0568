/*
 * Drives RealLoyaltyEventPublisher with all features off, card-linked redemption off, and loyalty
 * program and screens on. Its helper accrues at once, recording the event and returning
 * ShowAllDone, and its enqueuer records each missed reason. Tenders are built with or without a
 * loyalty status, and the tests read what getMaybeLoyaltyEvent emits. An enrolled buyer who earned
 * points should yield one CompletedLoyaltyEvent carrying the status's numbers, with nothing
 * missed. Earning nothing, or having no loyalty status, should yield NonLoyaltyEvent and a missed
 * reason, one for each case.
 */
package com.squareup.loyalty

import com.squareup.analytics.Analytics
import com.squareup.loyalty.MaybeLoyaltyEvent.CompletedLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.NonLoyaltyEvent
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.payment.AddedTenderEvent
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars
import com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId
import com.squareup.server.loyalty.LoyaltyService
import com.squareup.settings.server.Features
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import shadow.mortar.MortarScope

/**
 * A tender's loyalty status decides what the buyer flow's loyalty screens see: an enrolled buyer
 * whose purchase earns points has them accrued at once, anything else is a missed opportunity.
 */
class RealLoyaltyEventPublisherTest {
  private val accrued = mutableListOf<LoyaltyEvent>()
  private val missed = mutableListOf<ReasonForNoStars>()

  /**
   * The helper's constructor arguments come from unused(), so any call on them throws
   * UnsupportedOperationException.
   */
  private val helper = object : LoyaltyServiceHelper(
      unused(LoyaltyService::class.java), Schedulers.trampoline(),
      unused(EmployeeManagement::class.java), LoyaltyAnalytics(unused(Analytics::class.java))
  ) {
    // doOnSuccess records the event when the Single is subscribed; Single.just succeeds at once
    // with ShowAllDone.
    override fun accumulateLoyaltyWhenAlreadyEnrolled(loyaltyEvent: LoyaltyEvent) =
      Single.just<AccumulateLoyaltyStatusResult>(
          AccumulateLoyaltyStatusResult.ShowAllDone(loyaltyEvent)
      ).doOnSuccess { accrued += loyaltyEvent }
  }

  private val publisher = RealLoyaltyEventPublisher(
      object : Features {
        override fun isEnabled(feature: Features.Feature) = false
        override fun enabled(feature: Features.Feature) = Observable.just(false)
        override fun getIndexedFeatures() = emptySet<Features.Feature>()
      },
      object : LoyaltyCardLinkedRedemption {
        override fun shouldGoToCardLinkedRedemption() = false
        override fun maybeLogAnalyticsForNotShowingCardLinkedRedemption() = Unit
      },
      helper,
      object : LoyaltySettings by NoLoyaltySettings() {
        override val isLoyaltyProgramActive = true
        override var isLoyaltyScreensEnabled = true
      },
      object : MissedLoyaltyEnqueuer {
        override fun enqueueMissedLoyaltyOpportunity(
          reasonForNoStars: ReasonForNoStars,
          tenderIdPair: IdPair
        ) {
          missed += reasonForNoStars
        }
      },
      "unit-1"
  )

  @Test fun anEnrolledBuyerEarningPointsHasThemAccruedAndTheEventCompleted() {
    // Subscribes before any trigger, so it sees every event emitted from then on.
    val events = publisher.getMaybeLoyaltyEvent().test()
    publisher.onEnterScope(MortarScope.buildRootScope().build("root"))

    publisher.maybeTriggerLoyaltyEvent(tender(loyalty(enrolled = true, earned = 3, balance = 10)))

    // single() also fails if more or fewer than one event was emitted.
    val event = (events.values().single() as CompletedLoyaltyEvent).loyaltyEvent
    assertEquals(LoyaltyEvent.Type.EARN_POINTS, event.type)
    // 3 is the tender's points_earned, 10 its balance, and "phone-1" the phone token of its
    // customer identifier.
    assertEquals(listOf(3, 10, "phone-1"), listOf(event.pointsEarnedInTransaction, event.pointsEarnedTotal, event.phoneToken))
    assertEquals(listOf(event), accrued)
    assertEquals(emptyList<ReasonForNoStars>(), missed)
  }

  @Test fun aPurchaseEarningNothingOrWithoutStatusIsAMissedOpportunity() {
    val events = publisher.getMaybeLoyaltyEvent().test()

    // Enrolled but earning 0 is expected as PURCHASE_DID_NOT_QUALIFY; the null status on the next
    // line is expected as MISSING_LOYALTY_INFO.
    publisher.maybeTriggerLoyaltyEvent(tender(loyalty(enrolled = true, earned = 0, balance = 10)))
    publisher.maybeTriggerLoyaltyEvent(tender(null))

    assertEquals(listOf(NonLoyaltyEvent::class, NonLoyaltyEvent::class), events.values().map { it::class })
    assertEquals(listOf(ReasonForNoStars.PURCHASE_DID_NOT_QUALIFY, ReasonForNoStars.MISSING_LOYALTY_INFO), missed)
    assertEquals(emptyList<LoyaltyEvent>(), accrued)
  }

  /**
   * Builds a single punch status for phone-1 carrying the given balance and points earned.
   */
  private fun loyalty(enrolled: Boolean, earned: Long, balance: Long) = AddedTender.LoyaltyStatus.Builder()
      .is_enrolled(enrolled)
      .punch_status(listOf(LoyaltyStatusWithId.Builder()
          .customer_identifier(LoyaltyCustomerIdentifier.Builder().phone_token("phone-1").build())
          .status(LoyaltyStatus.Builder().balance(balance).points_earned(earned).build())
          .build()))
      .build()

  /**
   * Builds a CARD tender with client id t-1, an empty cart and bill client id b-1.
   */
  private fun tender(loyalty: AddedTender.LoyaltyStatus?) = AddedTenderEvent(
      AddedTender.Builder()
          .tender(Tender.Builder().tender_id_pair(IdPair.Builder().client_id("t-1").build()).type(Tender.Type.CARD).build())
          .loyalty_status(loyalty)
          .build(),
      Cart.Builder().build(),
      IdPair.Builder().client_id("b-1").build(),
      false
  )

  /**
   * The handler throws UnsupportedOperationException naming the method for every call, toString,
   * equals and hashCode included; type.cast checks that the proxy implements type.
   */
  private fun <T> unused(type: Class<T>): T = type.cast(
      Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) }
  )
}
