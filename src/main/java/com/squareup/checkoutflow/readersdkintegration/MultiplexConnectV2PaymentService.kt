/*
 * Builds a checkout front-end request from the caller's payment request and the injected order and
 * cart, then maps the checkout result back to create-payment results. An accepted checkout
 * response is kept in a mutable field. setEmvData answers from that stored response without any
 * network call, so createPayment must succeed before setEmvData is called. createPayment delivers
 * its results on the main scheduler.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutfe.CheckoutRequest
import com.squareup.checkoutfe.CheckoutResponse
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.orders.CreateOrderRequest
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.connect.v2.resources.Error.Category.API_ERROR
import com.squareup.protos.connect.v2.resources.Error.Code.INTERNAL_SERVER_ERROR
import com.squareup.receiving.ReceivedResponse
import com.squareup.services.payment.PaymentService
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * [PaymentService] that routes payment creation through [CheckoutFeService], creating the order
 * and the payment in a single checkout request.
 */
internal class MultiplexConnectV2PaymentService(
  private val checkoutFeService: CheckoutFeService,
  private val checkout: ReaderSdkInput.ReaderSdkCheckoutInput,
  private val mainScheduler: Scheduler
) : PaymentService {

  /**
   * Written only when a checkout is accepted. Rejected or failed calls leave any earlier value in
   * place.
   */
  var response: CheckoutResponse? = null
  /**
   * Overwritten with the encrypted EMV data on each setEmvData call.
   */
  var emvData: String? = null

  override fun createPayment(request: CreatePaymentRequest): Single<ReceivedResponse<CreatePaymentResponse>> {
    // Copies the caller's request, forcing the product tag and turning off partial authorization.
    val createPaymentRequest = request.newBuilder()
        .square_product("REGISTER")
        .revenue_association_tags(request.revenue_association_tags)
        .accept_partial_authorization(false)
        .build()

    // The order carries the same idempotency key as the payment request.
    val createOrderRequest = CreateOrderRequest.Builder()
        .idempotency_key(request.idempotency_key)
        .order(checkout.order)
        .build()

    return checkoutFeService.checkout(
        CheckoutRequest.Builder()
            .create_order_request(createOrderRequest)
            .create_payment_request(createPaymentRequest)
            .bill_cart(checkout.billsCartProto)
            .build()
    ).receivedResponse()
        .map {
          // Each branch rebuilds the result with the create-payment body type. The error branches
          // keep only the status code, passing null where a body or extra detail would go.
          when (it) {
            is ReceivedResponse.Okay.Accepted -> {
              // The response is stored before it is unwrapped. If an accepted checkout lacks
              // create_payment_response, requireNotNull throws and the Single fails with an error
              // instead of emitting a result.
              response = it.response
              ReceivedResponse.Okay.Accepted(
                  requireNotNull(it.response.create_payment_response)
              )
            }
            // A rejected response needs a body, so build one and fall back to a placeholder
            // error when the checkout response carried none.
            is ReceivedResponse.Okay.Rejected -> ReceivedResponse.Okay.Rejected(
                CreatePaymentResponse(
                    errors = it.response.errors.ifEmpty { listOf(CREATE_PAYMENT_RESPONSE_ERROR) }
                )
            )
            ReceivedResponse.Error.NetworkError -> ReceivedResponse.Error.NetworkError
            is ReceivedResponse.Error.ServerError -> ReceivedResponse.Error.ServerError(
                it.statusCode
            )
            is ReceivedResponse.Error.ClientError -> ReceivedResponse.Error.ClientError(
                null, it.statusCode
            )
            is ReceivedResponse.Error.SessionExpired -> ReceivedResponse.Error.SessionExpired(null)
          }
        }.observeOn(mainScheduler)
  }

  override fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>> {
    TODO("MPLAT-3616 - Add support for post-auth tipping to orders.")
  }

  override fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>> {
    // This is set before the lookup below, so it is kept even when that lookup throws.
    emvData = request.encrypted_emv_data

    // The reply is built synchronously from the stored checkout response. If no payment is stored,
    // error() throws from this call itself, before any Single exists.
    return Single.just(
        ReceivedResponse.Okay.Accepted(
            SetEmvDataResponse(
                // Returns the payment from the earlier CreatePaymentResponse.
                payment = response?.create_payment_response?.payment ?: error(
                    "The CreatePaymentResponse should never be null when attempting to upload EMV data."
                )
            )
        )
    )
  }

  companion object {
    /**
     * The rejected branch uses this when the checkout rejection lists no errors, so every
     * rejection carries at least one error.
     */
    internal val CREATE_PAYMENT_RESPONSE_ERROR =
      Error.Builder()
          .category(API_ERROR)
          .code(INTERNAL_SERVER_ERROR)
          .detail("No CreatePaymentResponse was found!")
          .field("create_payment_response")
          .build()
  }
}
