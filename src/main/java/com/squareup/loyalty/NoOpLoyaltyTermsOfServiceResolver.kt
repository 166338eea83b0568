/*
 * Handles terms of service when loyalty is off. getTermsOfService returns null for every event,
 * and withCopy throws.
 */
package com.squareup.loyalty

import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

/**
 * Loyalty TOS resolver to use when loyalty is disabled.
 */
class NoOpLoyaltyTermsOfServiceResolver @Inject constructor() : LoyaltyTermsOfServiceResolver {

  override fun withCopy(
    loyaltyTermsOfService: LoyaltyTermsOfService,
    locale: Locale,
    res: Res
  ): TermsOfServiceWithCopy {
    // Throws for any input.
    throw UnsupportedOperationException(
        "NoOpLoyaltyTermsOfServiceResolver should not be called"
    )
  }

  override fun getTermsOfService(loyaltyEvent: MaybeLoyaltyEvent.LoyaltyEvent): LoyaltyTermsOfService? {
    return null
  }
}
