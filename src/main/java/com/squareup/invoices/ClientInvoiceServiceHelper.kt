package com.squareup.invoices

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.protos.client.invoice.GetInvoiceRequest
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.GetMetricsRequest
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.invoices.ClientInvoiceService
import io.reactivex.Single
import javax.inject.Inject

/** Calls [ClientInvoiceService] for the customer screens, while the device is online. */
class ClientInvoiceServiceHelper @Inject constructor(
  private val service: ClientInvoiceService,
  private val connectivityMonitor: ConnectivityMonitor
) {
  /** The invoice totals of the customer [contactToken]. */
  fun getMetrics(contactToken: String?): Single<SuccessOrFailure<GetMetricsResponse>> =
    service.getMetrics(GetMetricsRequest.Builder().contact_token(contactToken).build())
        .successOrFailure()

  /** The invoice of server id [invoiceId], with what the invoice screens show of it. */
  fun getInvoice(invoiceId: String): Single<SuccessOrFailure<GetInvoiceResponse>> =
    service.getInvoice(GetInvoiceRequest.Builder().invoice_token(invoiceId).build())
        .successOrFailure()
}
