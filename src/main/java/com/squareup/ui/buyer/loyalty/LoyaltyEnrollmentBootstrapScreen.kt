/*
 * Puts loyalty enrollment on the back stack under the buyer scope. Registering its scope starts
 * the buyer workflow with the enrollment props and the state to move to if enrollment is skipped
 * automatically, both wrapped as a RunningLoyaltyEnrollment input.
 */
package com.squareup.ui.buyer.loyalty

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/** Starts loyalty enrollment for the buyer after their receipt. */
class LoyaltyEnrollmentBootstrapScreen(
  @JvmField val buyerPath: BuyerScope,
  private val loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
  private val nextStateIfAutomaticallySkipped: BuyerScopeInput.RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = buyerPath

  /**
   * Both values reach the workflow unchanged; the key keeps nothing else.
   */
  override fun doRegister(scope: MortarScope) = startBuyerWorkflow(scope, BuyerScopeInput.RunningLoyaltyEnrollment(loyaltyEnrollmentProps, nextStateIfAutomaticallySkipped))
}
