/*
 * Puts card-linked loyalty redemption on the back stack under the buyer scope. Registering its
 * scope starts the buyer workflow with the props wrapped as a RunningLoyaltyCardLinkedRedemption
 * input, so the workflow renders what follows.
 */
package com.squareup.ui.buyer.loyalty

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/** Offers the rewards linked to the buyer's card before the payment goes on. */
class LoyaltyCardLinkedBootstrapScreen(
  @JvmField val buyerPath: BuyerScope,
  private val props: CardLinkedRedemptionProps
) : BackStackedBootstrapTreeKey() {
  /**
   * The buyer scope is the parent, so this key lives inside it.
   */
  override fun getParentKey(): Any = buyerPath

  override fun doRegister(scope: MortarScope) = startBuyerWorkflow(scope, BuyerScopeInput.RunningLoyaltyCardLinkedRedemption(props))
}
