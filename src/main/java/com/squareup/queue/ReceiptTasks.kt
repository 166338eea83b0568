package com.squareup.queue

import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.payment.PaymentService
import com.squareup.server.payment.ReceiptRequest
import com.squareup.server.payment.ReceiptRequest.Method.DECLINE
import com.squareup.server.payment.ReceiptRequest.Method.EMAIL
import com.squareup.server.payment.ReceiptRequest.Method.SMS
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import shadow.mortar.MortarScope

/** Asks the server for the receipt of the payment [paymentId] (its tender's server id). */
abstract class ReceiptTask(val paymentId: String) : Retrofit2Task<SimpleResponse, ReceiptTasksComponent>() {
  abstract var paymentService: PaymentService

  protected abstract fun request(): ReceiptRequest

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    paymentService.sendReceipt(request()).receivedResponse()

  override fun secureCopyWithoutPIIForLogs(): Any = request().withoutDestination()
}

/** The receipt goes to the email address the buyer typed. */
class EmailReceipt(paymentId: String, val email: String) : ReceiptTask(paymentId) {
  @Transient @Inject override lateinit var paymentService: PaymentService

  override fun request() = ReceiptRequest(paymentId, EMAIL, email, null)

  override fun injectTask(component: ReceiptTasksComponent, scope: MortarScope) = component.inject(this)
}

/** The receipt goes to the buyer's email address on file, known by its token. */
class EmailReceiptById(paymentId: String, val emailId: String) : ReceiptTask(paymentId) {
  @Transient @Inject override lateinit var paymentService: PaymentService

  override fun request() = ReceiptRequest(paymentId, EMAIL, null, emailId)

  override fun injectTask(component: ReceiptTasksComponent, scope: MortarScope) = component.inject(this)
}

/** The receipt goes by text message to the phone number the buyer typed. */
class SmsReceipt(paymentId: String, val phoneNumber: String) : ReceiptTask(paymentId) {
  @Transient @Inject override lateinit var paymentService: PaymentService

  override fun request() = ReceiptRequest(paymentId, SMS, phoneNumber, null)

  override fun injectTask(component: ReceiptTasksComponent, scope: MortarScope) = component.inject(this)
}

/** The receipt goes by text message to the buyer's phone number on file, known by its token. */
class SmsReceiptById(paymentId: String, val phoneId: String) : ReceiptTask(paymentId) {
  @Transient @Inject override lateinit var paymentService: PaymentService

  override fun request() = ReceiptRequest(paymentId, SMS, null, phoneId)

  override fun injectTask(component: ReceiptTasksComponent, scope: MortarScope) = component.inject(this)
}

/** The buyer wanted no receipt. */
class DeclineReceipt(paymentId: String) : ReceiptTask(paymentId) {
  @Transient @Inject override lateinit var paymentService: PaymentService

  override fun request() = ReceiptRequest(paymentId, DECLINE, null, null)

  override fun injectTask(component: ReceiptTasksComponent, scope: MortarScope) = component.inject(this)
}
