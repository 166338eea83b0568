/*
 * Lists the places a merchant may take payments, and maps each one to a payment-location merchant
 * analytic.
 */
package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalytic
import com.squareup.protos.client.onboard.MerchantAnalytic.MerchantAnalyticName
import java.util.Locale

/**
 * Captures where a merchant wants to take payments.
 */
public enum class WhereToTakePayments {
  PHONE,
  TABLET,
  COMPUTER,
  IN_PERSON,
  INVOICE,
  WEBSITE;

  internal fun toMerchantAnalytic(): MerchantAnalytic = MerchantAnalytic.Builder()
      .name(MerchantAnalyticName.PAYMENT_LOCATION)
      .value(analyticValue())
      .build()

  /**
   * Only TABLET is renamed, to tablet_or_register. Every other constant uses its lowercased name,
   * so IN_PERSON gives in_person.
   */
  private fun analyticValue() =
    when (this) {
      WhereToTakePayments.TABLET -> "tablet_or_register"
      else -> name.lowercase(Locale.US)
    }
}
