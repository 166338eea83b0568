/*
 * Declares a Retrofit endpoint that POSTs a signals request as the JSON body and returns the reply
 * wrapped in AcceptedResponse.
 */
package com.squareup.server.precog

import com.squareup.protos.precog.GetSignalsByMerchantTokenRequest
import com.squareup.protos.precog.GetSignalsByMerchantTokenResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PrecogService {
  @POST("/api/v1/precog/signals-by-merchant-token")
  fun getSignalsByMerchantToken(
    @Body request: GetSignalsByMerchantTokenRequest
  ): AcceptedResponse<GetSignalsByMerchantTokenResponse>
}
