/*
 * Shows the card-on-file legal disclaimer on card entry by picking the disclaimer text, link text
 * and link URL resources for the merchant's country and passing them to the view; Anvil binds it
 * as CustomerSaveCardDependencies in ActivityScope.
 */
package com.squareup.crm.cardonfile

import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.dagger.ActivityScope
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Default [CustomerSaveCardDependencies] implementation.
 */
@ContributesBinding(ActivityScope::class)
object DefaultCustomerSaveCardDependencies : CustomerSaveCardDependencies {
  /**
   * All three resources are looked up with the same country code, and urlName passes a fixed name
   * for the link.
   */
  override fun addLegalDisclaimer(
    view: CardEntryLegalDisclaimerDisplayer,
    merchantCountryCode: CountryCode
  ) = view.setLegalDisclaimerWithLink(
    preTextRes = CountryResources.cardOnFileEnterCardNonBranLegalDisclaimer(merchantCountryCode),
    textRes = CountryResources.cardOnFileEnterCardBuyerAuthFormLinkText(merchantCountryCode),
    urlRes = CountryResources.cardOnFileEnterCardBuyerAuthFormUrl(merchantCountryCode),
    urlName = "this_form_link"
  )
}
