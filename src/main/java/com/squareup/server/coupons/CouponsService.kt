package com.squareup.server.coupons

import com.squareup.protos.client.coupons.LookupCouponsRequest
import com.squareup.protos.client.coupons.LookupCouponsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Finds the coupons a code or a buyer's details name. */
interface CouponsService {
  @POST("/services/squareup.client.coupons.CouponsService/Lookup")
  fun lookup(@Body request: LookupCouponsRequest): AcceptedResponse<LookupCouponsResponse>
}
