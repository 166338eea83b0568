/*
 * Declares Retrofit POST calls to a FeliCa proxy. Each call sends a protobuf request body, tags it
 * with the transaction id as an affinity header plus an optional certification-environment flag,
 * and wraps the reply in a StandardResponse subtype that decides success.
 */
package com.squareup.cardreader.felica

import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.SetTransactionStatusResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FelicaMediumTimeoutService {

  /**
   * Leaving felicaCertEnv null omits that header, since Retrofit drops header parameters whose
   * value is null.
   */
  @POST("/1.0/felica-proxy/set-transaction-status")
  fun setTransactionStatus(
    @Body request: SetTransactionStatusRequest,
    @Header("X-Affinity-Id") transactionId: String,
    @Header(
        "X-Enable-Felica-Certification-Environment") felicaCertEnv: Boolean? = null
  ): SetTransactionStatusStandardResponse

  @POST("/1.0/felica-proxy/proxy-message")
  fun proxyMessage(
    @Body request: ProxyMessageRequest,
    @Header("X-Affinity-Id") transactionId: String,
    @Header(
        "X-Enable-Felica-Certification-Environment") felicaCertEnv: Boolean? = null
  ): ProxyMessageStandardResponse

  class SetTransactionStatusStandardResponse(
    factory: StandardResponse.Factory<SetTransactionStatusResponse>
  ) : StandardResponse<SetTransactionStatusResponse>(factory) {
    /**
     * Success depends only on the response carrying no error; its payload fields are not checked
     * here.
     */
    override fun isSuccessful(response: SetTransactionStatusResponse): Boolean {
      return response.error == null
    }
  }
}
