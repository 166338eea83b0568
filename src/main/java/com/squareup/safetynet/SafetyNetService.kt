package com.squareup.safetynet

import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's device integrity service; the safety net runner sends it the device's attestations. */
interface SafetyNetService {
  @POST("/1.0/safetynet/attestation")
  fun sendAttestation(@Body request: AttestationRequest): AcceptedResponse<SimpleResponse>

  class AttestationRequest(
    /** The nonce the attestation was made for, Base64. */
    val nonce: String,
    /** The attestation as SafetyNet signed it (a JWS). */
    val jwsResult: String
  )
}
