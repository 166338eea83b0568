/*
 * Turns both marketing options off: buyers get no text-message opt-in, and email opt-in needs no
 * checkbox.
 */
package com.squareup.customers.marketing.impl.noop

import com.squareup.customers.marketing.CustomersMarketingSettings
import javax.inject.Inject

/** No marketing programs are offered. */
class NoCustomersMarketingSettings @Inject constructor() : CustomersMarketingSettings {
  override val isSmsMarketingOptInProgramEnabled: Boolean = false

  override fun requireExplicitCheckboxForEmailMarketingOptIn(): Boolean = false
}
