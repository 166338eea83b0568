/*
 * Implements BillsToOrdersConverter for setups without orders support. createOrderPaymentProps
 * ignores every argument and throws IllegalStateException through error. It must therefore only be
 * bound where no decision yields RouteThroughOrders.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

import javax.inject.Inject

internal class NoBillsToOrdersConverter @Inject constructor() : BillsToOrdersConverter {

  override fun createOrderPaymentProps(
    startAtStep: PaymentType.StartAtStep,
    amountDue: Money,
    note: String?,
    referenceId: String?,
    routeThroughOrders: PaymentProcessDecision.RouteThroughOrders,
    paymentAttribution: PaymentAttribution,
    showCcpaNotice: Boolean
  ): OrderPaymentProps {
    error("Orders conversion unsupported.")
  }
}
