/*
 * Supplies extra tender options for buyer checkout: one option key when select-method buyer
 * checkout is enabled, otherwise none.
 */
package com.squareup.checkoutflow.customercheckout

import com.squareup.buyercheckout.SelectMethodBuyerCheckoutEnabled
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import dagger.Lazy
import javax.inject.Inject

class RealBuyerCheckoutAdditionalTenderOptions @Inject constructor(
  private val selectMethodBuyerCheckoutEnabled: SelectMethodBuyerCheckoutEnabled,
  private val factory: Lazy<BuyerCheckoutTenderOptionFactory>
) : BuyerCheckoutAdditionalTenderOptions {
  override val additionalTenderOptions: List<TenderOption>
    get() {
      // Runs on every read, so the current flag value decides, and the lazy factory is only
      // created once the flag is on.
      return if (selectMethodBuyerCheckoutEnabled.isEnabled) {
        listOf(factory.get().getTenderOptionKey())
      } else emptyList()
    }
}
