/*
 * Exposes a single list of extra tender options by joining the buyer checkout options with the
 * buyer terminal options.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.buyerterminalcheckoutoption.BuyerTerminalTenderOptions
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutAdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import javax.inject.Inject

/**
 * Binds all of the additional tender options.
 */
class RealAdditionalTenderOptions @Inject constructor(
  private val buyerCheckoutAdditionalTenderOptions: BuyerCheckoutAdditionalTenderOptions,
  private val buyerTerminalTenderOptions: BuyerTerminalTenderOptions
) : AdditionalTenderOptions {

  /**
   * The list is rebuilt on every read, with buyer checkout options first and terminal options
   * after. List plus keeps any duplicates.
   */
  override val additionalTenderOptions: List<TenderOption>
    get() = buyerCheckoutAdditionalTenderOptions.additionalTenderOptions +
        buyerTerminalTenderOptions.tenderOptions
}
