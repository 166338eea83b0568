/*
 * Two invoice RPCs over Retrofit. Each posts its proto request to
 * /services/squareup.client.invoice.ClientInvoiceService/ followed by the method name. The answer
 * comes back wrapped in a StatusResponse.
 */
package com.squareup.server.invoices

import com.squareup.protos.client.invoice.GetInvoiceRequest
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.GetMetricsRequest
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's invoices of the seller's customers. */
interface ClientInvoiceService {
  @POST("/services/squareup.client.invoice.ClientInvoiceService/GetMetrics")
  fun getMetrics(@Body request: GetMetricsRequest): StatusResponse<GetMetricsResponse>

  /**
   * Uses the same service prefix as getMetrics; only the last path segment and the proto types
   * differ.
   */
  @POST("/services/squareup.client.invoice.ClientInvoiceService/GetInvoice")
  fun getInvoice(@Body request: GetInvoiceRequest): StatusResponse<GetInvoiceResponse>
}
