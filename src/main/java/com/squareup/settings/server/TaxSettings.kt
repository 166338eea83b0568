package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

/**
 * Configuration values whose source is tax-related fields in the account status protocol buffers.
 */
class TaxSettings(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features
) {
  /**
   * Depends only on the feature flag, not on the account status response.
   */
  val isTaxEngineEnabled: Boolean
    get() = features.isEnabled(Features.Feature.ENABLE_TAX_ENGINE)

  /**
   * Whether the account's pricing settings enable product set taxes; false if unset.
   */
  val useProductSetTaxes: Boolean
    get() = accountStatusResponse.pricing_settings?.use_product_set_taxes ?: false
}
