/*
 * Pairs the screens to show, keyed by PosLayering, with a CheckoutCancelableStatus, as the
 * rendering CheckoutWorkflow emits.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

data class CheckoutWorkflowRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val checkoutCancelableStatus: CheckoutCancelableStatus
)
