/*
 * Declares the payment calls: create a payment, then complete it or set EMV data on it by
 * payment_id. Each call returns a Single that emits a ReceivedResponse wrapping the typed reply.
 */
package com.squareup.services.payment

import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.receiving.ReceivedResponse
import io.reactivex.Single

interface PaymentService {
  fun createPayment(
    request: CreatePaymentRequest
  ): Single<ReceivedResponse<CreatePaymentResponse>>

  /**
   * The payment_id is passed separately from the request body.
   */
  fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>>

  fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>>
}
