/*
 * Declares read access to the merchant's location settings, plus a null-object implementation for
 * when none are available. The null object answers false to hasMerchantLocationSettings and gives
 * empty strings, zero or null elsewhere. Callers can therefore use the non-nullable getters
 * without null checks, and use hasMerchantLocationSettings to tell these defaults from real
 * values.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.protos.common.CurrencyCode

interface MerchantLocationSettingsProvider {
  fun hasMerchantLocationSettings(): Boolean
  fun getCountryCode(): CountryCode?
  fun getCurrencyCode(): CurrencyCode
  fun getEmail(): String
  fun getName(): String
  fun getBusinessName(): String
  fun getToken(): String
  fun getMcc(): Int
  fun getBusinessType(): String
  fun getCuratedImageUrl(): String?
  fun getSubunitName(): String

  object NoMerchantLocationSettingsProvider : MerchantLocationSettingsProvider {
    override fun hasMerchantLocationSettings() = false
    override fun getCountryCode(): CountryCode? = null
    /**
     * XXX is the ISO 4217 code for no currency, which keeps this return non-null.
     */
    override fun getCurrencyCode() = CurrencyCode.XXX
    override fun getEmail() = ""
    override fun getName() = ""
    override fun getBusinessName() = ""
    override fun getToken() = ""
    override fun getMcc() = 0
    override fun getBusinessType() = ""
    override fun getCuratedImageUrl(): String? = null
    override fun getSubunitName() = ""
  }
}
