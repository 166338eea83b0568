/*
 * Turns the payment interaction it receives into the start-payment action, paired with the
 * create-payment properties fixed at construction. The action is returned, not sent.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.workflow1.WorkflowAction

internal class StartingPayment(
  private val props: PaymentEngineProperties.CreatePaymentProperties,
) : (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(paymentInteraction: PaymentInteraction): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    return startPayment(props, paymentInteraction)
  }
}
