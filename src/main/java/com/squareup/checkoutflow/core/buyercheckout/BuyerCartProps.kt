/*
 * Inputs to the buyer cart: the items, the buyer's locale, the amount due and an optional tip.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.protos.common.Money
import java.util.Locale

data class BuyerCartProps(
  val displayItems: List<DisplayItem>,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?
)
