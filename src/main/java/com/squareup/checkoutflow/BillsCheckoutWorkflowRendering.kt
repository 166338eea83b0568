package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * Rendering types for [BillsCheckoutWorkflow].
 *
 * * posLayering: A map of screen layers and their screens.
 * * checkoutCancelableStatus: Describes when the checkout can
 *                             be canceled.
 */
class BillsCheckoutWorkflowRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val checkoutCancelableStatus: CheckoutCancelableStatus
)
