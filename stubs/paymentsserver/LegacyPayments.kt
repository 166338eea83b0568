// Stand-in payments server: the first payments API, one tender a payment: cash and other tenders recorded, card authorizations (the bills' authorized card tenders) captured or voided, and what follows a payment (its items, signature, photos, receipt).
package paymentsserver

import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.server.SimpleResponse
import com.squareup.server.payment.PaymentService
import java.util.UUID

/** A payment of the first payments API as the server holds it. */
class LegacyPayment(val id: String, val kind: String, val amount: Money, val receiptNumber: String) {
  var tip: Money? = null
  var voided = false
  val itemizations = mutableListOf<Itemization>()
  var signature: String? = null
  val photos = mutableMapOf<String, ByteArray>()
  /** Where each receipt went: "email:..", "email-id:..", "sms:..", "sms-id:.." or "declined". */
  val receipts = mutableListOf<String>()
}

internal class LegacyPayments(private val bills: Bills) {
  private val payments = LinkedHashMap<String, LegacyPayment>()
  /** Payments by the client's unique key, so that a retried call records one payment. */
  private val byKey = HashMap<String, LegacyPayment>()

  val all: List<LegacyPayment>
    get() = payments.values.toList()

  fun cash(body: PaymentService.CashBody): Answer {
    if (body.tendered.amount < body.amount.amount) return refused("Not enough cash", "The buyer tendered less than the amount.")
    return record(body.unique_key, "cash", body.amount)
  }

  fun otherTender(body: PaymentService.OtherTenderBody): Answer =
    record(body.unique_key, "other:${body.tender_name}", body.amount)

  /** Captures a bill's authorized card tender, named by its server id, with the tip. */
  fun capture(body: PaymentService.CaptureBody): Answer {
    payments[body.authorization_id]?.let { return paid(it) }
    val held = bills.byServerId(body.authorization_id)
    if (held == null || held.state != BillTender.State.AUTHORIZED) return refused("Not capturable", "No authorization ${body.authorization_id} waits for capture.")
    val amount = held.tender.amounts.total_money
    held.state = BillTender.State.CAPTURED
    held.tender = held.tender.newBuilder()
        .amounts(Tender.Amounts.Builder().total_money(plus(amount, body.tip)).tip_money(body.tip).build())
        .build()
    val payment = LegacyPayment(body.authorization_id, "card", amount, receiptNumber()).apply { tip = body.tip }
    payments[payment.id] = payment
    return paid(payment)
  }

  fun cancel(body: PaymentService.CancelBody): Answer {
    val held = bills.byServerId(body.authorization_id)
    if (held == null || held.state == BillTender.State.CAPTURED) return refused("Not cancellable", "No authorization ${body.authorization_id} to void.")
    held.state = BillTender.State.VOIDED
    return ok()
  }

  fun itemize(paymentId: String, body: PaymentService.ItemizeBody): Answer = withPayment(paymentId) { it.itemizations += body.itemizations }

  fun sign(paymentId: String, body: PaymentService.SignBody): Answer = withPayment(paymentId) { it.signature = body.signature }

  fun photo(paymentId: String, body: PaymentService.ItemizationPhotoBody): Answer =
    withPayment(paymentId) { it.photos[body.itemization_id] = body.jpeg }

  /** Records where the receipt went; a known id stands for the buyer's address the server keeps. */
  fun receipt(paymentId: String, body: PaymentService.ReceiptBody): Answer {
    val to = when {
      body.declined -> "declined"
      body.email != null -> "email:${body.email}"
      body.email_id != null -> "email-id:${body.email_id}"
      body.phone != null -> "sms:${body.phone}"
      body.phone_id != null -> "sms-id:${body.phone_id}"
      else -> return refused("No destination", "A receipt needs an email address or a phone number.")
    }
    return withPayment(paymentId) { it.receipts += to }
  }

  /** A bill's tender (cash or card) is a payment too, under its server id. */
  private fun withPayment(paymentId: String, change: (LegacyPayment) -> Unit): Answer {
    val payment = payments[paymentId] ?: bills.byServerId(paymentId)?.let { held ->
      LegacyPayment(paymentId, held.tender.type?.name?.lowercase() ?: "tender", held.tender.amounts.total_money, held.tender.read_only_receipt_number ?: receiptNumber())
          .also { payments[paymentId] = it }
    } ?: return Answer(404, SimpleResponse(false, "Unknown payment", "No payment $paymentId."))
    change(payment)
    return ok()
  }

  private fun record(key: String, kind: String, amount: Money): Answer {
    if (amount.amount < 0) return refused("Invalid amount", "A payment cannot be negative.")
    val payment = byKey.getOrPut(key) {
      LegacyPayment(serverId(), kind, amount, receiptNumber()).also { payments[it.id] = it }
    }
    return paid(payment)
  }

  private fun plus(amount: Money, tip: Money?) =
    if (tip == null) amount else Money(amount.amount + tip.amount, amount.currency_code)

  private fun paid(payment: LegacyPayment) = Answer(200, PaymentService.PaymentResponse(true, payment.id, payment.receiptNumber))

  private fun ok() = Answer(200, SimpleResponse(true))

  private fun refused(title: String, message: String) = Answer(200, SimpleResponse(false, title, message))

  private fun serverId() = UUID.randomUUID().toString().replace("-", "").take(22)

  private fun receiptNumber() = UUID.randomUUID().toString().take(4).uppercase()
}
