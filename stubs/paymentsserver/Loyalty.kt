// Stand-in payments server: the loyalty statuses sent to sellers' buyers.
package paymentsserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse

internal class Loyalty {
  private val sent = ArrayList<SentLoyaltyStatus>()

  val all: List<SentLoyaltyStatus>
    get() = sent.toList()

  /** Sends the buyer their status, to the loyalty phone token or else the number sent; neither is refused. */
  fun accumulate(session: Session, body: ByteArray): Answer {
    val request = AccumulateLoyaltyStatusRequest.ADAPTER.decode(body)
    val phone = request.phone_number_token ?: request.phone_number
    val status = if (phone.isNullOrEmpty()) {
      Status(false, "Phone required", "No loyalty phone was sent.")
    } else {
      sent += SentLoyaltyStatus(session.merchantId, phone, request.bill_id_pair?.server_id)
      Status(true, null, null)
    }
    return Answer(200, AccumulateLoyaltyStatusResponse(status, null, emptyList(), null).encode(), "application/x-protobuf")
  }
}

/** A loyalty status sent to a seller's buyer at [phone] (a loyalty phone token or a number), for the bill [billId] if any. */
class SentLoyaltyStatus(val merchantId: String, val phone: String, val billId: String?)
