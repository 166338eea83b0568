package com.squareup.api.multipassauth

import com.squareup.protos.multipass.service.CreateOtkRequest
import com.squareup.protos.multipass.service.CreateOtkResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The Multipass session service: one-time keys, session checks and device id updates. */
interface MultipassService {
  @POST("/services/squareup.multipass.service.MultipassService/CreateOtk")
  fun createOtk(@Body request: CreateOtkRequest): AcceptedResponse<CreateOtkResponse>

  /** Fails when the session is no longer valid. */
  @POST("/1.0/multipass/status")
  fun status(): SimpleStandardResponse<SimpleResponse>

  /** Asks the server to record this device's current id if it has changed. */
  @POST("/1.0/multipass/update-device-id")
  fun updateDeviceIdIfNeeded(): SimpleStandardResponse<SimpleResponse>
}
