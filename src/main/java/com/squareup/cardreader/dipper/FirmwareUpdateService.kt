package com.squareup.cardreader.dipper

import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Sends the reader's firmware manifest to the server, which answers with the assets to update. */
interface FirmwareUpdateService {
  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/tarkin/asset-update")
  fun send(@Body request: AssetUpdateRequest): AcceptedResponse<AssetUpdateResponse>
}
