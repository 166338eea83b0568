package com.squareup.checkoutflow

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Tells the seller that a buyer-facing display holds the checkout, and lets them charge anyway or
 * cancel.
 */
data class BlockedByBuyerFacingDisplayDialog(
  val titleText: TextModel<CharSequence>,
  val bodyText: TextModel<CharSequence>,
  val chargeText: TextModel<CharSequence>,
  val onCharge: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
