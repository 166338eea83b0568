/*
 * Provides an InvoicesCdpLogger whose methods all return Unit and record nothing. Anvil binds it
 * into ActivityScope as the InvoicesCdpLogger implementation, so injected callers get this
 * singleton.
 */
package com.squareup.invoices.analytics

import com.squareup.dagger.ActivityScope
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class)
object NoopInvoicesCdpLogger : InvoicesCdpLogger {
  override fun logViewSentInvoicesClicked() = Unit
  override fun logAddServiceCharge(
    serviceChargeName: String,
    serviceChargeHasPercentage: Boolean,
    cartType: String,
    cartSubtotal: Long,
    cartSubtotalCurrency: String
  ) = Unit
}
