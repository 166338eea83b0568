package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The confirmation dialog is shown to ask the user whether to keep the payment or drop it.
 */
data class CancelPaymentDialogScreen(
  val keepPayment: () -> Unit,
  val dropPayment: () -> Unit
) : LayerRendering
