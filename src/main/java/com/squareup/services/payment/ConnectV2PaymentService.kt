/*
 * Adapts the Connect v2 payment endpoints to the PaymentService interface. Each override passes
 * its arguments to the matching Endpoints call and turns the resulting ConnectV2Response into a
 * Single of ReceivedResponse through receivedResponse. ConnectV2Response decides success by
 * reading the response's error list, which its companion finds by matching the concrete response
 * type. The response type of any new endpoint must be added to that match, or checking its success
 * throws NotImplementedError.
 */
package com.squareup.services.payment

import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.StandardResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * [PaymentService] over the payments server's Connect v2 payment endpoints; [endpoints] is made
 * by a Connect service creator.
 */
class ConnectV2PaymentService(private val endpoints: Endpoints) : PaymentService {
  override fun createPayment(
    request: CreatePaymentRequest
  ): Single<ReceivedResponse<CreatePaymentResponse>> =
    endpoints.createPayment(request).receivedResponse()

  /**
   * payment_id fills the {payment_id} segment of the endpoint path, and the message is sent
   * unchanged as the JSON body.
   */
  override fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>> =
    endpoints.completePayment(payment_id, message).receivedResponse()

  override fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>> =
    endpoints.setEmvData(payment_id, request).receivedResponse()

  /**
   * The Connect v2 payment endpoints, in JSON.
   */
  interface Endpoints {
    @POST("/v2/payments")
    @Headers("Accept: application/json; charset=utf-8")
    fun createPayment(@Body request: CreatePaymentRequest): ConnectV2Response<CreatePaymentResponse>

    // The path parameter is named paymentId here but payment_id in the override. Retrofit matches
    // it by the annotation, not by the Kotlin name.
    @POST("/v2/payments/{payment_id}/complete")
    @Headers("Accept: application/json; charset=utf-8")
    fun completePayment(
      @Path("payment_id") paymentId: String,
      @Body request: CompletePaymentRequest
    ): ConnectV2Response<CompletePaymentResponse>

    @POST("/v2/payments/{payment_id}/emv-data")
    @Headers("Accept: application/json; charset=utf-8")
    fun setEmvData(
      @Path("payment_id") paymentId: String,
      @Body request: SetEmvDataRequest
    ): ConnectV2Response<SetEmvDataResponse>
  }

  /**
   * A Connect answer counts as successful only when it carries no errors.
   */
  class ConnectV2Response<T : Any>(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(factory) {
    /**
     * For example, a CompletePaymentResponse whose errors list holds one Error is unsuccessful. An
     * empty list makes it successful whatever its other fields hold.
     */
    override fun isSuccessful(response: T): Boolean = errors(response).isEmpty()

    companion object {
      // Matches the concrete type to reach each response's own errors field. Any other type throws
      // NotImplementedError, with the response in its message.
      fun errors(response: Any): List<Error> = when (response) {
        is CreatePaymentResponse -> response.errors
        is CompletePaymentResponse -> response.errors
        is SetEmvDataResponse -> response.errors
        else -> throw NotImplementedError("Unknown Connect v2 payment response: $response")
      }
    }
  }
}
