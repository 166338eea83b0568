/*
 * Bootstrap key that sits under the buyer scope. When registered, it starts the buyer workflow in
 * its e-money processing state with the processor, amount and brand it was built with.
 */
package com.squareup.ui.buyer.emoney

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyAddTenderProcessor
import com.squareup.protos.common.Money
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/** Starts the e-money payment on the reader. */
class EmoneyPaymentProcessingBootstrapScreen(
  @JvmField val buyerPath: BuyerScope,
  private val processor: EmoneyAddTenderProcessor,
  private val money: Money,
  private val brand: EmoneyBrand
) : BackStackedBootstrapTreeKey() {
  /**
   * Makes the buyer scope this key's parent, so it registers within that scope.
   */
  override fun getParentKey(): Any = buyerPath

  override fun doRegister(scope: MortarScope) = startBuyerWorkflow(scope, BuyerScopeInput.RunningEmoneyPaymentProcessing(processor, money, brand))
}
