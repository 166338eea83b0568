/*
 * Given a fresh payment interaction, returns the start-payment action built from the
 * create-payment properties captured at construction. Its body matches StartingPayment's.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.workflow1.WorkflowAction

internal class RestartingPayment(
  private val props: PaymentEngineProperties.CreatePaymentProperties,
) : (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(interaction: PaymentInteraction): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    return startPayment(props, interaction)
  }
}
