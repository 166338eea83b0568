// Stand-in payments server: the loyalty statuses sent to sellers' buyers.
package paymentsserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.AccumulateLoyaltyStatusResponse

internal class Loyalty {
  /** Sends the buyer their status, to the loyalty phone token or else the number sent; neither is refused. */
  fun accumulate(session: Session, body: ByteArray): Answer {
    val request = AccumulateLoyaltyStatusRequest.ADAPTER.decode(body)
    val phone = request.phone_number_token ?: request.phone_number
    val status = if (phone.isNullOrEmpty()) {
      Status(false, "Phone required", "No loyalty phone was sent.")
    } else {
      Status(true, null, null)
    }
    return Answer(200, AccumulateLoyaltyStatusResponse(status, null, emptyList(), null).encode(), "application/x-protobuf")
  }
}
