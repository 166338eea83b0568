/*
 * Implements the merchant location provider by reading each value from AccountStatusSettings'
 * merchantLocationSettings, and Anvil binds it in the app scope. Nullable string fields become
 * empty strings, matching the null object's defaults, while the country code and curated image URL
 * stay nullable. Whether settings are available depends on login state rather than on the settings
 * themselves.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.account.LoggedInStatusProvider
import com.squareup.dagger.AppScope
import com.squareup.protos.common.CurrencyCode
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealMerchantLocationSettingsProvider @Inject constructor(
  private val loggedInStatusProvider: LoggedInStatusProvider,
  private val settings: AccountStatusSettings
) : MerchantLocationSettingsProvider {

  /**
   * This getter reads through settings on every access, so each method sees whatever
   * AccountStatusSettings returns at call time.
   */
  val merchantLocationSettings: MerchantLocationSettings
    get() = settings.merchantLocationSettings

  /**
   * Reports the last known login status, not whether the location settings themselves are
   * populated.
   */
  override fun hasMerchantLocationSettings(): Boolean {
    return loggedInStatusProvider.lastLoggedInStatus().isLoggedIn
  }

  /**
   * Uses countryCodeOrNull so that the interface's nullable return is kept.
   */
  override fun getCountryCode(): CountryCode? {
    return merchantLocationSettings.countryCodeOrNull
  }

  override fun getCurrencyCode(): CurrencyCode {
    return merchantLocationSettings.currency
  }

  override fun getEmail(): String {
    // Like the other string getters here, it maps null to an empty string, the same default as the
    // null object.
    return merchantLocationSettings.email ?: ""
  }

  override fun getName(): String {
    return merchantLocationSettings.name ?: ""
  }

  override fun getBusinessName(): String {
    return merchantLocationSettings.businessName ?: ""
  }

  override fun getToken(): String {
    return merchantLocationSettings.token ?: ""
  }

  override fun getMcc(): Int {
    return merchantLocationSettings.mcc
  }

  override fun getBusinessType(): String {
    return merchantLocationSettings.businessType ?: ""
  }

  override fun getCuratedImageUrl(): String? {
    return merchantLocationSettings.curatedImageUrl
  }

  override fun getSubunitName(): String {
    return merchantLocationSettings.subunitName ?: ""
  }
}
