/*
 * Turns the Reader SDK's payment-completion call into a CheckoutFe CompleteCheckout request, then
 * maps the reply back into the Connect CompletePaymentResponse shape the SDK expects. The request
 * is built entirely from the checkout input given at construction, not from the SDK's arguments.
 * The reply passes through the response mapping and is delivered on the main scheduler. An
 * accepted CheckoutFe response is also kept in a public mutable field, so read it only after the
 * returned Single has emitted an accepted result.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutfe.CompleteCheckoutRequest
import com.squareup.checkoutfe.CompleteCheckoutResponse
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.money.v2.toMoneyV2
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.connect.v2.resources.Error.Category
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.services.payment.PaymentService
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * A [PaymentService] handed to the Reader SDK for the final leg of a checkout. Only
 * [completePayment] is supported: it sends a CompleteCheckout request to CheckoutFe and keeps the
 * [CompleteCheckoutResponse] it gets back.
 */
internal class CompleteCheckoutPaymentService(
  private val checkoutFeService: CheckoutFeService,
  private val completeCheckout: ReaderSdkInput.ReaderSdkCompleteCheckoutInput,
  private val mainScheduler: Scheduler
) : PaymentService {
  /**
   * Set only in the accepted branch of completePayment, on the thread running the map before
   * observeOn. It stays null before subscription and after a rejection or transport error.
   */
  var completeCheckoutResponse: CompleteCheckoutResponse? = null

  /**
   * error() throws IllegalStateException at call time, so this fails before any Single is
   * returned; setEmvData behaves the same way.
   */
  override fun createPayment(
    request: CreatePaymentRequest
  ): Single<ReceivedResponse<CreatePaymentResponse>> {
    error("createPayment should not be called by CompleteCheckout")
  }

  override fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>> {
    error("setEmvData should not be called by CompleteCheckout")
  }

  override fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>> {
    // The payment_id and message arguments are ignored, so repeated calls send the same
    // idempotency key, order version and payments.
    return checkoutFeService.completeCheckout(
        CompleteCheckoutRequest.Builder()
            .idempotency_key(completeCheckout.idempotencyKey)
            .order_id(completeCheckout.order.id)
            .order_version(completeCheckout.order.version)
            .payments(completeCheckout.payments.map { payment ->
              CompleteCheckoutRequest.CompletePayment(
                  payment_id = payment.paymentId,
                  // Only send an update_payment when there is a tip to update.
                  update_payment = Payment(
                      tip_money = payment.tipMoney?.toMoneyV2()
                  ).takeIf { payment.tipMoney != null },
                  encrypted_emv_data = payment.emvData
              )
            })
            .build()
    )
        .receivedResponse()
        .map { receivedResponseV2 ->
          when (receivedResponseV2) {
            is Okay.Accepted -> {
              // The full response is kept here because the value passed back to the SDK carries
              // only one payment.
              completeCheckoutResponse = receivedResponseV2.response
              // Only the last payment is returned to the SDK; if payments is empty, last() throws,
              // and the exception reaches the subscriber as an error on the Single.
              Okay.Accepted(
                  CompletePaymentResponse(
                      payment = receivedResponseV2.response.payments.last()
                  )
              )
            }

            // A rejected response needs errors; fall back to our own when the server sent none.
            is Okay.Rejected -> {
              // The checks run in order: server errors win, and a missing order is reported before
              // missing payments. For example, no errors, an order present and an empty payments
              // list gives the payments error.
              val errors = when {
                receivedResponseV2.response.errors.isNotEmpty() -> receivedResponseV2.response.errors
                receivedResponseV2.response.order == null -> listOf(COMPLETE_PAYMENT_RESPONSE_ORDER_ERROR)
                receivedResponseV2.response.payments.isNullOrEmpty() -> listOf(COMPLETE_PAYMENT_RESPONSE_PAYMENTS_ERROR)
                else -> listOf(COMPLETE_PAYMENT_RESPONSE_GENERIC_ERROR)
              }
              Okay.Rejected(
                  CompletePaymentResponse(
                      errors = errors
                  )
              )
            }

            // These results are rebuilt so they take the CompletePaymentResponse type; status
            // codes are kept, and any body they carried is replaced with null.
            NetworkError -> NetworkError
            is ServerError -> ServerError(receivedResponseV2.statusCode)
            is ClientError -> ClientError(null, receivedResponseV2.statusCode)
            is SessionExpired -> SessionExpired(null)
          }
        }
        .observeOn(mainScheduler)
  }

  /**
   * These are fallback errors for the Rejected branch when the server sent none. All share
   * API_ERROR and INTERNAL_SERVER_ERROR and differ only in detail and field.
   */
  companion object {
    internal val COMPLETE_PAYMENT_RESPONSE_ORDER_ERROR = Error.Builder()
        .category(Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("No Order found!")
        .field("CompleteCheckoutResponse.order")
        .build()
    internal val COMPLETE_PAYMENT_RESPONSE_PAYMENTS_ERROR = Error.Builder()
        .category(Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("No Payments found!")
        .field("CompleteCheckoutResponse.payment")
        .build()
    /**
     * This one has no field because no particular part of the response is known to be missing.
     */
    internal val COMPLETE_PAYMENT_RESPONSE_GENERIC_ERROR = Error.Builder()
        .category(Category.API_ERROR)
        .code(Error.Code.INTERNAL_SERVER_ERROR)
        .detail("CompleteCheckout rejected!")
        .build()
  }
}
