package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.protos.common.Money

/**
 * Each decision is exactly one of these two routes.
 */
sealed class PaymentProcessDecision {
  /**
   * The merchant should route the payment request through Bills
   *
   * @property formattedReason A formatted reason to display in [toString]
   */
  data class RouteThroughBills(
    val formattedReason: String
  ) : PaymentProcessDecision() {
    /**
     * Prints the label with the reason on its own line instead of the generated data class form.
     */
    override fun toString(): String {
      return "Route Through Bills\n$formattedReason"
    }
  }

  /**
   * The merchant should route the payment request through Orders
   *
   * @property includeBillsCartInRequest The Orders cart is accompanied by a Bills cart.
   */
  @Suppress("ConstructorParameterNaming")
  data class RouteThroughOrders(
    val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    val signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
    val checkoutCart: CheckoutCart,
    val merchantCanEditTipAmountAfterApproved: Boolean,
    val tipBehavior: SposTipBehavior,
    val signatureBehavior: SposSignatureBehavior,
    val amountDue: Money,
    val includeBillsCartInRequest: Boolean
  ) : PaymentProcessDecision() {
    /**
     * Overrides the data class toString, so the cart, money and configuration fields never appear
     * in the printed form.
     */
    override fun toString(): String {
      return "Route Through Orders"
    }
  }
}
