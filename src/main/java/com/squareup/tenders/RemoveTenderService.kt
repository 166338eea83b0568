package com.squareup.tenders

import com.squareup.protos.client.bills.RemoveTendersRequest
import com.squareup.protos.client.bills.RemoveTendersResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Takes tenders back off a bill the server already has. Callers read the answer's status. */
interface RemoveTenderService {
  @POST("/1.0/bills/remove-tenders")
  fun removeTenders(@Body request: RemoveTendersRequest): AcceptedResponse<RemoveTendersResponse>
}
