package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreaders.CardreadersState

/**
 * States of [PaymentWorkflow], each with the latest state of the readers.
 */
sealed class PaymentState {
  abstract val readers: CardreadersState

  /** No payment runs; a request starts one on every known reader. */
  data class Idle(override val readers: CardreadersState) : PaymentState()

  /** A payment runs on the readers that still take part in it. */
  data class InPayment(
    override val readers: CardreadersState,
    val interaction: RealPaymentInteraction,
    val readerWorkflows: List<CardreaderPaymentWorkflow>
  ) : PaymentState()
}
