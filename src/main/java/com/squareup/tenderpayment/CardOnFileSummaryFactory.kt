/*
 * Turns the cart's stored card instruments into CardOnFileSummary rows. Each row holds the
 * formatted name and number, whether the brand and expiry mark the card expired, and the
 * instrument token.
 */
package com.squareup.tenderpayment

import com.squareup.card.ExpirationHelper
import com.squareup.cardonfile.StoredInstrumentHelper
import com.squareup.checkoutflow.core.selectpaymentmethod.CardOnFileSummary
import com.squareup.protos.client.bills.Cart
import java.util.Locale
import javax.inject.Inject

class CardOnFileSummaryFactory @Inject constructor(
  private val expirationHelper: ExpirationHelper
) {
  fun create(
    availableInstruments: List<Cart.FeatureDetails.InstrumentDetails>?
  ): List<CardOnFileSummary> {
    // A null instrument list yields an empty list rather than null.
    return availableInstruments?.map {
      CardOnFileSummary(
          String.format(Locale.US, "%s", StoredInstrumentHelper.formatNameAndNumber(it.display_details)),
          expirationHelper.isExpired(it.display_details.brand, it.display_details.expiry),
          it.instrument_token
      )
    } ?: emptyList()
  }
}
