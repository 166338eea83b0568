/*
 * Reads the seller's two customer checkout preferences through the BUYER_CHECKOUT feature flag.
 * Each property is false while the flag is off and otherwise equals its stored preference. Both
 * are getters, so every read checks the flag and the preference again and nothing is cached.
 */
package com.squareup.buyercheckout

import com.f2prateek.rx.preferences2.Preference
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.tenderpayment.CommonPaymentWorkflowModule.DefaultCustomerCheckoutEnabled
import com.squareup.tenderpayment.CommonPaymentWorkflowModule.SkipCartScreenEnabled
import javax.inject.Inject

/** The seller's customer checkout preferences, in force only where buyer checkout is enabled. */
class RealCustomerCheckoutSettings @Inject constructor(
  private val features: Features,
  @DefaultCustomerCheckoutEnabled private val defaultCustomerCheckoutEnabled: Preference<Boolean>,
  @SkipCartScreenEnabled private val skipCartScreenEnabled: Preference<Boolean>
) : CustomerCheckoutSettings {
  /**
   * Because && short-circuits, the preference is not read at all while the flag is off.
   */
  override val isDefaultCustomerCheckoutEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT) && defaultCustomerCheckoutEnabled.get()

  override val isSkipCartScreenEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT) && skipCartScreenEnabled.get()
}
