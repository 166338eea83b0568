/*
 * Bootstrap key that places Cash App authorization under the buyer scope. When it is registered,
 * it starts the buyer workflow with the prepared payment as that workflow's input.
 */
package com.squareup.ui.buyer.cashapp

import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.startBuyerWorkflow
import shadow.mortar.MortarScope

/** Starts the Cash App payment the buyer authorizes on their phone. */
class PayWithCashAppAuthBootstrapScreen(
  @JvmField val buyerPath: BuyerScope,
  private val payment: PreparedCashAppPayment
) : BackStackedBootstrapTreeKey() {
  /**
   * The parent is the buyer path, so this key lives inside that buyer scope.
   */
  override fun getParentKey(): Any = buyerPath

  /**
   * Runs when the key is registered with its scope. The payment reaches the workflow only through
   * this input.
   */
  override fun doRegister(scope: MortarScope) = startBuyerWorkflow(scope, BuyerScopeInput.RunningCashAppPaymentProcessing(payment))
}
