// Stand-in payments server: the receipts of payments, sent to the buyer's email address or phone, or declined.
package paymentsserver

import com.google.gson.JsonObject

/** A receipt the server sent for [paymentId] by [method] (EMAIL or SMS) to [address], or DECLINE with none. */
class SentReceipt(val paymentId: String, val method: String, val address: String?)

internal class Receipts(
  private val bills: Bills,
  private val payments: Payments,
  private val customers: Customers
) {
  private val sent = mutableListOf<SentReceipt>()

  val all: List<SentReceipt> get() = sent.toList()

  /**
   * {"payment_id", "method", "destination" or "destination_id"}: the payment is a bill tender or a
   * payment of the server's; the address is the one given, or that of the seller's customer whose
   * email or phone token is given.
   */
  fun send(session: Session, request: JsonObject): Answer {
    val paymentId = request["payment_id"]?.asString
    val method = request["method"]?.asString
    if (paymentId == null || (bills.all.none { it.tender.tender_id_pair?.server_id == paymentId } &&
            payments.get(paymentId) == null)) {
      return refused("Unknown payment", "No payment $paymentId to send a receipt for.")
    }
    val address = when (method) {
      "DECLINE" -> null
      "EMAIL" -> request.address(session, { it.email_token }, { it.profile?.email_address })
          ?.takeIf { EMAIL.matches(it) } ?: return refused("Invalid email", "No email address to send the receipt to.")
      "SMS" -> request.address(session, { it.phone_token }, { it.profile?.phone_number })
          ?.takeIf { it.count(Char::isDigit) in 7..15 } ?: return refused("Invalid phone number", "No phone number to text the receipt to.")
      else -> return refused("Unknown method", "No receipt method $method.")
    }
    sent += SentReceipt(paymentId, method, address)
    return Answer(200, mapOf("success" to true))
  }

  private fun JsonObject.address(
    session: Session,
    token: (com.squareup.protos.client.rolodex.Contact) -> String?,
    value: (com.squareup.protos.client.rolodex.Contact) -> String?
  ): String? {
    get("destination")?.takeUnless { it.isJsonNull }?.let { return it.asString }
    val id = get("destination_id")?.takeUnless { it.isJsonNull }?.asString ?: return null
    return customers.all(session.merchantId).firstOrNull { token(it) == id }?.let(value)
  }

  private fun refused(title: String, message: String) =
    Answer(200, mapOf("success" to false, "title" to title, "message" to message))

  private companion object {
    val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
  }
}
