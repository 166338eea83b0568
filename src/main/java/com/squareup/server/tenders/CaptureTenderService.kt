package com.squareup.server.tenders

import com.squareup.protos.client.bills.CaptureTendersRequest
import com.squareup.protos.client.bills.CaptureTendersResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Captures the authorized tenders of a bill. Callers read the answer's status. */
interface CaptureTenderService {
  @POST("/1.0/bills/capture-tenders")
  fun captureTenders(@Body request: CaptureTendersRequest): AcceptedResponse<CaptureTendersResponse>
}
