/*
 * Chooses which loyalty terms of service apply to an event and prepares them for display.
 * getTermsOfService prefers the terms carried by the event over those in the settings. withCopy
 * then narrows the terms to one copy matched to the locale and picks a layout from the merchant's
 * country.
 */
package com.squareup.loyalty

import com.squareup.CountryCode
import com.squareup.customers.marketing.toBestMatchingCopyFor
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.BlockText
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.CheckboxWithMiddleText
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.sdk.reader.api.R
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

class RealLoyaltyTermsOfServiceResolver @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : LoyaltyTermsOfServiceResolver {
  override fun getTermsOfService(
    loyaltyEvent: LoyaltyEvent
  ): LoyaltyTermsOfService? {
    // The loyalty event may already carry a ToS. If not, fall back to the settings' ToS when it has copies.
    return when {
      loyaltyEvent.loyaltyTermsOfService != null -> loyaltyEvent.loyaltyTermsOfService
      else -> loyaltySettings.loyaltyTermsOfService?.takeIf { !it.copies.isNullOrEmpty() }
    }
  }

  override fun withCopy(
    loyaltyTermsOfService: LoyaltyTermsOfService,
    locale: Locale,
    res: Res
  ): TermsOfServiceWithCopy {
    // Falls back to the first copy when none matches the locale; copies must be non-empty here,
    // since first() throws on an empty list.
    val chosenCopy =
      loyaltyTermsOfService.copies.toBestMatchingCopyFor(locale) { it.locale }
        ?: loyaltyTermsOfService.copies.first()

    // The terms are rebuilt to hold only the chosen copy, and both result variants carry this
    // rebuilt version.
    val tosWithSingleCopy = loyaltyTermsOfService.newBuilder()
        .copies(listOf(chosenCopy))
        .build()

    // GB merchants get a checkbox layout with the GB footer string, while every other country gets
    // plain block text.
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.GB -> CheckboxWithMiddleText(
          tosWithSingleCopy,
          chosenCopy.content,
          res.getString(R.string.loyalty_terms_of_service_footer_gb)
      )
      else -> BlockText(
          tosWithSingleCopy,
          chosenCopy.content
      )
    }
  }
}
