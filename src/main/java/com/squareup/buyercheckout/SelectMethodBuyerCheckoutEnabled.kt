package com.squareup.buyercheckout

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import javax.inject.Inject

/** Whether the select method screen offers to hand the checkout to the buyer. */
class SelectMethodBuyerCheckoutEnabled @Inject constructor(private val features: Features) {
  val isEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT)
}
