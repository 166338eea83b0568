package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/** What the profile's invoices section asks of its runner. */
interface InvoicesSectionRunner {
  /** The invoice totals (paid, outstanding, drafts) of [contact]. */
  fun getInvoiceMetrics(contact: Contact): Single<SuccessOrFailure<GetMetricsResponse>>
  fun showCustomerInvoiceScreen()
  fun setInvoiceLoaderToken(contactToken: String)
}
