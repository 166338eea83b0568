package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.protos.common.Money
import com.squareup.util.Percentage

/**
 * What buyer checkout tells its parent.
 */
sealed class BuyerCheckoutOutput {
  /** The buyer canceled, and the seller allowed it. */
  object Canceled : BuyerCheckoutOutput()

  /** The buyer wants to change the language. */
  object SelectingLanguage : BuyerCheckoutOutput()

  /** The buyer entered a tip of [amount], [percentage] of the amount due when picked as one. */
  data class TipEntered(
    val amount: Money,
    val percentage: Percentage?
  ) : BuyerCheckoutOutput()
}
