/*
 * Carries the remaining bill amount, the split limit, a cancel callback and a callback taking the
 * chosen split count.
 */
package com.squareup.checkoutflow.separatetender

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

data class SeparateTenderCustomEvenSplitScreenData(
  val billAmountRemaining: Money,
  val maxSplits: Long,
  val onCancelSelected: () -> Unit,
  val onEvenSplitSelected: (Long) -> Unit
) : LayerRendering
