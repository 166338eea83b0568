package com.squareup.cardreader.felica

import com.squareup.protos.client.felica.ProxyMessageRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The FeliCa proxy on a client with the short timeout, for the e-money messages that take that
 * long.
 */
interface FelicaShortTimeoutService {
  @POST("/1.0/felica-proxy/proxy-message")
  fun proxyMessage(
    @Body request: ProxyMessageRequest,
    @Header("X-Affinity-Id") transactionId: String,
    @Header(
        "X-Enable-Felica-Certification-Environment") felicaCertEnv: Boolean? = null
  ): ProxyMessageStandardResponse
}
