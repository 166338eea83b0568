// Stand-in payments server: the payments taken offline that devices forwarded, each kept once under its bill's client id until the server processes it.
package paymentsserver

import com.squareup.server.bills.StoreAndForwardBillService.EnqueueRequest
import com.squareup.server.bills.StoreAndForwardBillService.PaymentStatus
import com.squareup.server.bills.StoreAndForwardBillService.State
import com.squareup.server.bills.StoreAndForwardBillService.StatusRequest
import com.squareup.server.bills.StoreAndForwardBillService.StatusResponse
import java.util.Base64

/** A forwarded payment as the server holds it. */
class ForwardedBill(
  val userId: String,
  val uniqueKey: String,
  val storedAtMillis: Long,
  /** The payment as the device stored it. */
  val payment: ByteArray,
  var state: State = State.PENDING,
  var billServerId: String? = null
)

internal class StoredBills {
  private val bills = LinkedHashMap<String, ForwardedBill>()

  val all: List<ForwardedBill>
    get() = bills.values.toList()

  /** Takes the payments; one already taken (same key) is left as it is. */
  fun enqueue(request: EnqueueRequest): Answer {
    if (request.payments.isEmpty()) return Answer(200, mapOf("success" to false, "message" to "No payments"))
    for (payment in request.payments) {
      val bytes = try {
        Base64.getDecoder().decode(payment.encryptedPayment)
      } catch (e: IllegalArgumentException) {
        return Answer(400, mapOf("success" to false, "message" to "Payment ${payment.uniqueKey} is not base64"))
      }
      bills.getOrPut(payment.uniqueKey) {
        ForwardedBill(request.userId, payment.uniqueKey, payment.storedAtMillis, bytes)
      }
    }
    return Answer(200, mapOf("success" to true))
  }

  fun status(request: StatusRequest): Answer = Answer(
      200, StatusResponse(request.uniqueKeys.mapNotNull { key ->
        bills[key]?.takeIf { it.userId == request.userId }
            ?.let { PaymentStatus(key, it.state, it.billServerId) }
      })
  )

  /** Processes the payment, as the server does later, giving its bill [billServerId]. */
  fun process(uniqueKey: String, billServerId: String) {
    val bill = bills[uniqueKey] ?: throw IllegalArgumentException("No forwarded payment $uniqueKey")
    bill.state = State.PROCESSED
    bill.billServerId = billServerId
  }
}
