package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Holds the two callbacks the cancel dialog invokes: discard, or keep.
 */
internal data class EmoneyPaymentProcessingCancelScreen(
  val onDiscard: (Unit) -> Unit,
  val onKeep: (Unit) -> Unit
) : LayerRendering
