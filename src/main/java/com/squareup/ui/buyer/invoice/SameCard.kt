package com.squareup.ui.buyer.invoice

import com.squareup.card.toBillsBrand
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails.DisplayDetails
import shadow.com.squareup.Card

/** The card on file shown by [details] is [card]: the same brand and last four digits. */
internal fun sameCard(details: DisplayDetails?, card: Card?): Boolean {
  if (details == null || card == null) return false
  val digits = card.unmaskedDigits ?: return false
  return details.brand == card.brand.toBillsBrand() && details.last_four == digits.takeLast(4)
}
