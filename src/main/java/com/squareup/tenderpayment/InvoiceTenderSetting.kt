package com.squareup.tenderpayment

/** Whether a cart can be paid by sending an invoice. */
interface InvoiceTenderSetting {
  fun canUseInvoiceAsTender(): Boolean
}
