/*
 * Back-stacked bootstrap key whose parent is the given buyer scope; registering it in a Mortar
 * scope starts the buyer workflow with the RunningTip input.
 */
package com.squareup.ui.buyer.tip

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/** Starts the buyer's tip screen. */
class TipBootstrapScreen(
  @JvmField val buyerPath: BuyerScope
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): Any = buyerPath

  override fun doRegister(scope: MortarScope) = startBuyerWorkflow(scope, BuyerScopeInput.RunningTip)
}
