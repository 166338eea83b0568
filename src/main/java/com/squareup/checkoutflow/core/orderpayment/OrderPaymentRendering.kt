/*
 * Carries what the order-payment flow renders: passthrough screens keyed by layer, the tip amount
 * and buyer locale, and whether checkout can be cancelled.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.container.PosLayering
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.Screen
import java.util.Locale

/**
 * Keying by PosLayering allows at most one passthrough screen per layer.
 */
data class OrderPaymentRendering(
  val passthroughLayering: Map<PosLayering, Screen<*, *>>,
  val orderPaymentRenderingData: OrderPaymentRenderingData,
  val checkoutCancelableStatus: CheckoutCancelableStatus
) {

  data class OrderPaymentRenderingData(val tipAmount: Money?, val buyerLocale: Locale)

}
