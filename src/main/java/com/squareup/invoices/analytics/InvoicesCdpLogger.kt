/*
 * Logging hooks for invoice events, such as viewing sent invoices or adding service charges.
 */
package com.squareup.invoices.analytics

interface InvoicesCdpLogger {
  fun logViewSentInvoicesClicked()

  fun logAddServiceCharge(
    serviceChargeName: String,
    serviceChargeHasPercentage: Boolean,
    cartType: String,
    cartSubtotal: Long,
    cartSubtotalCurrency: String,
  )
}
