/*
 * Checks that the multiplexing payment service turns a create-payment request into a single
 * checkout call carrying both the order and the payment, and maps the checkout's answer back to a
 * create-payment result. A fake CheckoutFeService records each CheckoutRequest and answers with a
 * fixed CheckoutResponse through answer(). That answer is accepted or rejected by the predicate
 * the service passes in. The trampoline scheduler runs work on the calling thread, so blockingGet
 * returns the result directly.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutfe.CheckoutRequest
import com.squareup.checkoutfe.CheckoutResponse
import com.squareup.checkoutfe.CompleteCheckoutRequest
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.checkoutflow.core.services.CheckoutFeService.CheckoutFeResponse
import com.squareup.checkoutfe.CompleteCheckoutResponse
import com.squareup.orders.model.Order
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.server.StandardResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiplexConnectV2PaymentServiceTest {
  /**
   * The same order goes into the service input and the checkout response, so the test can compare
   * it with the order that was sent.
   */
  private val order = Order.Builder().id("order-1").build()
  /**
   * Each checkout request sent. The tests expect exactly one.
   */
  private val requests = mutableListOf<CheckoutRequest>()

  /**
   * One checkout call yields the payment. Its order request carries the input's order and
   * idempotency key, and partial authorization is sent as false. setEmvData then answers with that
   * checkout's payment and keeps the EMV data on the service.
   */
  @Test fun checkoutCreatesOrderAndPaymentInOneCallAndEmvDataGetsThatPayment() {
    val payment = Payment(id = "payment-1")
    val service = service(CheckoutResponse(create_payment_response = CreatePaymentResponse(payment = payment), order = order))

    val created = service.createPayment(CreatePaymentRequest(idempotency_key = "key-1")).blockingGet()

    assertEquals(ReceivedResponse.Okay.Accepted(CreatePaymentResponse(payment = payment)), created)
    val sent = requests.single()
    assertEquals(order, sent.create_order_request!!.order)
    assertEquals("key-1", sent.create_order_request!!.idempotency_key)
    // Compared with false, so a missing value would fail as well as true.
    assertEquals(false, sent.create_payment_request!!.accept_partial_authorization)
    val emv = service.setEmvData("payment-1", SetEmvDataRequest(encrypted_emv_data = "emv")).blockingGet()
    assertEquals(payment, (emv as ReceivedResponse.Okay.Accepted).response.payment)
    assertEquals("emv", service.emvData)
  }

  /**
   * A checkout response holding only errors becomes a Rejected create-payment response carrying
   * the same errors.
   */
  @Test fun refusedCheckoutHandsItsErrorsToThePayment() {
    val error = Error.Builder().category(Error.Category.PAYMENT_METHOD_ERROR).code(Error.Code.CHIP_INSERTION_REQUIRED).build()
    val service = service(CheckoutResponse(errors = listOf(error)))

    val created = service.createPayment(CreatePaymentRequest(idempotency_key = "key-1")).blockingGet()

    assertEquals(ReceivedResponse.Okay.Rejected(CreatePaymentResponse(errors = listOf(error))), created)
  }

  /**
   * The input is 100 cents USD with no tip, note, reference or bills cart, autocomplete on and
   * swipes not ignored.
   */
  private fun service(response: CheckoutResponse) = MultiplexConnectV2PaymentService(
      object : CheckoutFeService {
        override fun checkout(request: CheckoutRequest): CheckoutFeResponse<CheckoutResponse> {
          requests += request
          return CheckoutFeResponse(answer(response))
        }

        // Throws if called, so any attempt to complete the checkout in these tests fails loudly.
        override fun completeCheckout(request: CompleteCheckoutRequest): CheckoutFeResponse<CompleteCheckoutResponse> =
          throw UnsupportedOperationException()
      },
      ReaderSdkInput.ReaderSdkCheckoutInput(
          idempotencyKey = "key-1",
          autocomplete = true,
          order = order,
          amountMoney = Money(100L, CurrencyCode.USD),
          tipMoney = null,
          note = null,
          referenceId = null,
          billsCartProto = null,
          paymentAttribution = PaymentAttribution(null, null, emptyList(), emptyList()),
          paymentContinuation = PaymentContinuation.NoContinuation,
          buyerLocale = Locale.US,
          ignoreSwipes = false
      ),
      Schedulers.trampoline()
  )

  /** Answers as the server would with [response]: accepted when it names no errors. */
  private fun <T : Any> answer(response: T) = object : StandardResponse.Factory<T> {
    // Chooses Accepted or Rejected by applying the caller's predicate to the fixed response.
    private fun received(isSuccessful: (T) -> Boolean): ReceivedResponse<T> =
      if (isSuccessful(response)) ReceivedResponse.Okay.Accepted(response) else ReceivedResponse.Okay.Rejected(response)

    // Maps Accepted to HandleSuccess, and anything else to ShowFailure holding the received
    // response.
    private fun successOrFailureOf(isSuccessful: (T) -> Boolean): SuccessOrFailure<T> =
      when (val received = received(isSuccessful)) {
        is ReceivedResponse.Okay.Accepted -> SuccessOrFailure.HandleSuccess(received.response)
        else -> SuccessOrFailure.ShowFailure(received)
      }

    // Every access style (Single, suspend or blocking) gives the same answer at once, so the
    // result does not depend on which style the service uses.
    override fun successOrFailure(successOrFailure: (T) -> Boolean) = Single.just(successOrFailureOf(successOrFailure))
    override fun receivedResponse(successOrFailure: (T) -> Boolean) = Single.just(received(successOrFailure))
    override suspend fun awaitSuccessOrFailure(successOrFailure: (T) -> Boolean) = successOrFailureOf(successOrFailure)
    override suspend fun awaitReceivedResponse(successOrFailure: (T) -> Boolean) = received(successOrFailure)
    override fun blockingSuccessOrFailure(successOrFailure: (T) -> Boolean) = successOrFailureOf(successOrFailure)
    override fun blocking(successOrFailure: (T) -> Boolean) = received(successOrFailure)
  }
}
