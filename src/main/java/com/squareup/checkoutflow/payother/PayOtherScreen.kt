/*
 * Rendering for the pay-other card: the amount and labels to show, plus callbacks for going back
 * and for recording with a note.
 */
package com.squareup.checkoutflow.payother

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

data class PayOtherScreen(
  val amountDue: Money,
  val tenderTypeDisplayName: String,
  val disclaimerTextId: Int,
  val helperTextId: Int,
  val onBackSelected: (Unit) -> Unit,
  val onChargeSelected: (String) -> Unit
) : LayerRendering
