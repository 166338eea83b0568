package com.squareup.cardreader

import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Carries the reader's secure session packets to the server and brings back its answer, both as
 * the raw bytes the reader and the server exchange.
 */
interface SecureSessionService {
  @Headers("Content-Type: application/octet-stream", "Accept: application/octet-stream")
  @POST("/1.0/flipper/secure-session")
  fun sendSecureSessionContents(@Body contents: ByteArray): AcceptedResponse<ByteArray>
}
