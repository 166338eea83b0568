package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * The buyer's cart: its items, the total ([formattedAmount], tip included) and the confirm and
 * pay button. Buyer events go to [eventHandler].
 */
data class BuyerCartScreen(
  val buyerLocale: Locale,
  val displayItems: List<DisplayItem>,
  val showEnlargedItems: Boolean,
  val confirmAndPayText: TextModel<CharSequence>,
  val formattedAmount: TextModel<CharSequence>,
  val eventHandler: (BuyerCheckoutEvent) -> Unit
) : LayerRendering
