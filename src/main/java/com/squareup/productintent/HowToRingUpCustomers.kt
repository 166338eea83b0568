/*
 * Lists the ways a merchant rings up customers, and turns a choice into a payment-type merchant
 * analytic.
 */
package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalytic
import com.squareup.protos.client.onboard.MerchantAnalytic.MerchantAnalyticName
import java.util.Locale

/**
 * Captures how a merchant rings up their customers.
 */
public enum class HowToRingUpCustomers {
  ITEMIZED,
  CUSTOM;

  /**
   * The value is the constant name lowercased under Locale.US, so CUSTOM becomes custom.
   */
  internal fun toMerchantAnalytic(): MerchantAnalytic = MerchantAnalytic.Builder()
      .name(MerchantAnalyticName.PAYMENT_TYPE)
      .value(name.lowercase(Locale.US))
      .build()
}
