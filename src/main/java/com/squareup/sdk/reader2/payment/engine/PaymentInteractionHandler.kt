package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.workflow1.WorkflowAction

/**
 * Forwards each incoming [PaymentInteraction] to [handler].
 */
internal class PaymentInteractionHandler(
  private val handler: (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
) : (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> by handler
