/*
 * Declares how a bills-style payment request becomes OrderPaymentProps once it has been routed
 * through orders. The request carries the amount, note, reference id, attribution, CCPA notice
 * flag and starting step.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution

interface BillsToOrdersConverter {

  fun createOrderPaymentProps(
    startAtStep: PaymentType.StartAtStep,
    amountDue: Money,
    note: String?,
    referenceId: String?,
    routeThroughOrders: PaymentProcessDecision.RouteThroughOrders,
    paymentAttribution: PaymentAttribution,
    showCcpaNotice: Boolean
  ): OrderPaymentProps
}
