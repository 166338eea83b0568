/*
 * Retrofit interface that POSTs a MessageBatch to v1/batch relative to the base URL, with the
 * caller supplying the full Authorization value.
 */
package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpResponse
import com.squareup.cdp.internal.json.MessageBatch
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface CdpRetrofitService {
  @POST("v1/batch")
  fun uploadBatch(
    @Header("Authorization") authHeader: String,
    @Body messageBatch: MessageBatch
  ): Call<CdpResponse>
}
