/*
 * Tests AdjustPointsFlow with a LoyaltyServiceHelper subclass whose adjustPunches records its
 * arguments and answers success, or a network failure when refuse is set. The Flow's dispatcher
 * records each screen shown, resolving a CalculatedKey top against the origin so the recorded
 * entry is the concrete screen. Each test starts from a status with a phone token and a balance,
 * picks the adjustment type and reason, enters an amount and saves. It then checks the request
 * sent, the balance kept and the last screen.
 */
package com.squareup.ui.crm.v2.flow

import com.squareup.analytics.Analytics
import com.squareup.container.CalculatedKey
import com.squareup.loyalty.LoyaltyAnalytics
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason.SuspiciousActivity
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason.ComplimentaryPoints
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.loyalty.LoyaltyService
import com.squareup.settings.server.Features
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen.AdjustPointsLoadingState
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shadow.flow.Flow
import shadow.flow.History

/**
 * Adjusting a customer's points saves their balance after it, with its reason, and goes back to
 * the balance; a refusal keeps the screen with the error.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustPointsFlowTest {
  /**
   * One entry per adjustPunches call: the phone token, the balance before, the new balance and the
   * reason.
   */
  private val sent = mutableListOf<List<Any>>()
  /**
   * Read when adjustPunches runs, so setting it before a save decides that save's answer.
   */
  private var refuse = false
  private val screens = mutableListOf<Any?>()
  private val flow = Flow(History.emptyBuilder().build()) { it }.apply {
    setDispatcher { traversal, callback ->
      val top = if (traversal.destination.isEmpty) null else traversal.destination.top<Any>()
      // A CalculatedKey needs an origin to calculate from, which the !! takes for granted.
      screens += if (top is CalculatedKey) top.calculate(traversal.origin!!).history.top<Any>() else top
      callback.onTraversalCompleted()
    }
  }
  /**
   * The constructor's dependencies throw on any call, so any work beyond the overridden
   * adjustPunches fails the test.
   */
  private val helper = object : LoyaltyServiceHelper(
      unused(LoyaltyService::class.java), Schedulers.trampoline(),
      unused(EmployeeManagement::class.java), LoyaltyAnalytics(unused(Analytics::class.java))
  ) {
    override fun adjustPunches(
      customerId: LoyaltyCustomerIdentifier,
      balanceBeforeAdjustment: Int,
      newBalance: Int,
      reason: AdjustPointsReason
    ): Single<SuccessOrFailure<AdjustPunchesResponse>> {
      sent += listOf(customerId.phone_token, balanceBeforeAdjustment, newBalance, reason)
      return Single.just(
          if (refuse) SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError)
          else SuccessOrFailure.HandleSuccess(AdjustPunchesResponse.Builder().build())
      )
    }
  }
  /**
   * Every feature is off.
   */
  private val adjust = AdjustPointsFlow(flow, helper, object : Features {
    override fun isEnabled(feature: Features.Feature) = false
    override fun enabled(feature: Features.Feature) = Observable.just(false)
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  })

  /**
   * Starts above an anonymous parent key with the given balance under customer phone-1.
   */
  private fun start(balance: Long) = adjust.showFirstScreen(
      object : RegisterTreeKey() {},
      LoyaltyStatusWithId.Builder()
          .customer_identifier(LoyaltyCustomerIdentifier.Builder().phone_token("phone-1").build())
          .status(LoyaltyStatus.Builder().balance(balance).build())
          .build()
  )

  @Test fun addedPointsAreSavedAndTheBalanceShowsThem() {
    start(10)
    adjust.showAdjustPointsScreen(AdjustmentType.ADD)
    adjust.setAdjustReason(ComplimentaryPoints)
    adjust.enterAdjustment(5)
    adjust.saveAdjustmentAmount()

    // 10 plus 5 makes 15, which is sent with the balance before it and the reason chosen.
    assertEquals(listOf<Any>("phone-1", 10, 15, ComplimentaryPoints), sent.single())
    assertEquals(15, adjust.loyaltyStatusPoints)
    // After a successful save, the flow goes back to the balance screen, which shows the new
    // total.
    assertEquals(ViewLoyaltyBalanceScreen::class.java, screens.last()!!.javaClass)
  }

  @Test fun removingMoreThanTheBalanceStopsAtZeroAndARefusalStaysWithTheError() {
    start(3)
    adjust.showAdjustPointsScreen(AdjustmentType.REMOVE)
    adjust.setAdjustReason(SuspiciousActivity)
    adjust.enterAdjustment(8)
    refuse = true
    adjust.saveAdjustmentAmount()

    // Removing 8 from 3 would go below zero, so the new balance sent is 0.
    assertEquals(listOf<Any>("phone-1", 3, 0, SuspiciousActivity), sent.single())
    // The refusal leaves the points as they were, and the flow stays on the adjust screen in its
    // error state.
    assertEquals(3, adjust.loyaltyStatusPoints)
    assertEquals(AdjustPointsLoadingState.ERROR, adjust.adjustPointsLoadingState().blockingFirst())
    assertEquals(AdjustPointsScreen::class.java, screens.last()!!.javaClass)
  }

  /**
   * An interface proxy that throws UnsupportedOperationException, naming the method called.
   */
  private fun <T> unused(type: Class<T>): T = type.cast(
      Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) }
  )
}
