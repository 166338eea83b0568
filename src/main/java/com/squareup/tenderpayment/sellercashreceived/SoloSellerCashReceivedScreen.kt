/*
 * Immutable rendering for the cash-received view, holding the change flag, the total, the change
 * amount and the continue callback.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

data class SoloSellerCashReceivedScreen(
  val hasChange: Boolean,
  val total: Money,
  val changeAmount: Money,
  val onContinue: () -> Unit
) : LayerRendering
