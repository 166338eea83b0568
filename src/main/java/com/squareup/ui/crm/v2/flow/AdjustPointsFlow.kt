/*
 * Runs the two screens of a loyalty points change. showFirstScreen stores crmPath and the status
 * and shows the balance. showAdjustPointsScreen resets the reason, the amount and the loading
 * state, then shows the entry screen, which sends in the amount and the reason through the runner
 * methods. saveAdjustmentAmount sends the balances before and after the change to adjustPunches.
 * On success the stored status takes the new balance; on failure the loading state becomes ERROR
 * and the screen stays open.
 */
package com.squareup.ui.crm.v2.flow

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.container.Flows
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason
import com.squareup.protos.client.loyalty.LoyaltyStatusWithId
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING
import com.squareup.settings.server.Features.Feature.LOYALTY_CAN_ADJUST_POINTS_NEGATIVE
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen.AdjustPointsLoadingState
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Adds or removes loyalty points of the profile's customer: their balance first, then the amount
 * and reason, saved through [LoyaltyServiceHelper.adjustPunches].
 */
class AdjustPointsFlow @Inject constructor(
  private val flow: Flow,
  private val loyalty: LoyaltyServiceHelper,
  private val features: Features
) : ViewLoyaltyBalanceScreen.Runner, AdjustPointsScreen.Runner {
  /**
   * Both lateinit fields are set only by showFirstScreen, so reading them before that call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var crmPath: RegisterTreeKey
  private lateinit var loyaltyStatus: LoyaltyStatusWithId
  private var reason: AdjustPointsReason? = null
  /**
   * A BehaviorRelay gives a new subscriber the current amount straight away; it starts at 0 and
   * holds a magnitude, not a signed value.
   */
  private val adjustment = BehaviorRelay.createDefault(0)
  private val loadingState = BehaviorRelay.createDefault(AdjustPointsLoadingState.NOT_SAVED_YET)

  /**
   * Set by showAdjustPointsScreen, and decides whether saving adds the amount or subtracts it.
   */
  override var adjustmentType = AdjustmentType.ADD
    private set

  override val loyaltyStatusPoints: Int
    get() = (loyaltyStatus.status.balance ?: 0L).toInt()

  /** Shows the balance of the customer whose loyalty status is [status], under [crmPath]. */
  fun showFirstScreen(crmPath: RegisterTreeKey, status: LoyaltyStatusWithId) {
    this.crmPath = crmPath
    loyaltyStatus = status
    flow.set(ViewLoyaltyBalanceScreen(crmPath))
  }

  override fun showAdjustPointsScreen(type: AdjustmentType) {
    adjustmentType = type
    // Each visit starts with no reason, 0 points and NOT_SAVED_YET, so values from an earlier try
    // do not carry over.
    reason = null
    adjustment.accept(0)
    loadingState.accept(AdjustPointsLoadingState.NOT_SAVED_YET)
    flow.set(AdjustPointsScreen(crmPath))
  }

  /**
   * Goes back from the balance screen; the stored crmPath and status stay set.
   */
  override fun closeViewLoyaltyBalanceScreen() =
    Flows.goBackFrom(flow, ViewLoyaltyBalanceScreen::class.java)

  override fun canGoNegative() = features.isEnabled(LOYALTY_CAN_ADJUST_POINTS_NEGATIVE)

  override fun setAdjustReason(reason: AdjustPointsReason) {
    this.reason = reason
  }

  override fun enterAdjustment(amount: Int) = adjustment.accept(amount)

  override fun currentAdjustment(): Observable<Int> = adjustment

  override fun shouldShowSmsDisclaimer() = features.isEnabled(LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING)

  /** Saves the balance after the adjustment (never below zero unless allowed), then goes back. */
  override fun saveAdjustmentAmount() {
    // Throws IllegalStateException if no reason has been set since the last
    // showAdjustPointsScreen.
    val reason = checkNotNull(reason) { "No reason for the adjustment" }
    val before = loyaltyStatusPoints
    // The !! calls cannot fail, because the relay was created with a default value.
    val signed = if (adjustmentType == AdjustmentType.ADD) adjustment.value!! else -adjustment.value!!
    // Example: a balance of 10 and REMOVE 15 gives -5. Without the negative feature 0 is saved;
    // with it, -5 is saved.
    val after = if (before + signed < 0 && !canGoNegative()) 0 else before + signed
    // LOADING is set before the request, so the screen can show progress until the result arrives.
    loadingState.accept(AdjustPointsLoadingState.LOADING)
    // Only the result callback acts on the outcome; this method returns before the request
    // finishes.
    loyalty.adjustPunches(loyaltyStatus.customer_identifier, before, after, reason)
        .subscribe { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> {
              // The kept status takes the new balance, so loyaltyStatusPoints and the before value
              // of a later change both use it.
              loyaltyStatus = loyaltyStatus.newBuilder()
                  .status(loyaltyStatus.status.newBuilder().balance(after.toLong()).build())
                  .build()
              // Resets to NOT_SAVED_YET before going back, so the next visit does not start as
              // loading.
              loadingState.accept(AdjustPointsLoadingState.NOT_SAVED_YET)
              Flows.goBackFrom(flow, AdjustPointsScreen::class.java)
            }
            is SuccessOrFailure.ShowFailure -> loadingState.accept(AdjustPointsLoadingState.ERROR)
          }
        }
  }

  override fun adjustPointsLoadingState(): Observable<AdjustPointsLoadingState> = loadingState

  override fun closeAdjustPointsScreen() = Flows.goBackFrom(flow, AdjustPointsScreen::class.java)
}
