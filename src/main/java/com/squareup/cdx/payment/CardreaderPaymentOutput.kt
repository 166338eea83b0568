package com.squareup.cdx.payment

/**
 * Output of a [CardreaderPaymentWorkflow] various states
 */
data class CardreaderPaymentOutput(val event: PaymentInteractionEvent)
