/*
 * Supplies supported country codes from app resources through CountryResources and is bound as the
 * app-scoped SupportedCountriesProvider. Both results are recomputed on every call, ordered by
 * name with either payment countries or the merchant country first.
 */
package com.squareup.country

import android.content.res.Resources
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.dagger.AppScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class DefaultSupportedCountriesProvider @Inject constructor(
  private val resources: Resources
) : SupportedCountriesProvider {
  override val supportedCountries: Array<CountryCode>
    get() = CountryResources.countryCodesOrderedByNameWithPaymentFirst(resources)

  override fun getSupportedCountriesWithMerchantCountryFirst(
    merchantCountryCode: CountryCode
  ) = CountryResources.countryCodesOrderedByNameWithMerchantCountryFirstThenPayments(
      resources,
      merchantCountryCode
  )
}
