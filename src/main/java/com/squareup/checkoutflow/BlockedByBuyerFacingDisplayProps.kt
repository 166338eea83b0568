package com.squareup.checkoutflow

import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel

/**
 * What the blocked-by-buyer-display dialog shows; [instance] tells dialogs apart.
 */
data class BlockedByBuyerFacingDisplayProps(
  val chargeAmount: Money,
  val titleText: TextModel<CharSequence>,
  val bodyText: TextModel<CharSequence>,
  val instance: String
)
