package com.squareup.invoices.analytics

interface InvoicesCdpLogger {
  fun logViewSentInvoicesClicked()

  fun logAddServiceCharge(
    serviceChargeName: String,
    serviceChargeHasPrecentage: Boolean,
    cartType: String,
    cartSubtotal: Long,
    cartSubtotalCurrency: String,
  )
}
