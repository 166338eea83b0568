// Stand-in payments server: the numbers of automatically numbered order tickets, counted per location.
package paymentsserver

import com.squareup.protos.client.tickets.NextTicketIdentifierRequest
import com.squareup.protos.client.tickets.NextTicketIdentifierResponse

internal class TicketNumbers {
  private val last = HashMap<String, Int>()
  private val given = HashMap<String, String>()

  /** The location's next number; a request uuid asked again gets the number it got before. */
  fun next(session: Session, body: ByteArray): Answer {
    val uuid = NextTicketIdentifierRequest.ADAPTER.decode(body).client_request_uuid
    val locationId = session.location.id
    val number = uuid?.let { given[it] } ?: ((last[locationId] ?: 0) + 1).also { last[locationId] = it }.toString()
    if (uuid != null) given[uuid] = number
    return Answer(200, NextTicketIdentifierResponse(number).encode(), "application/x-protobuf")
  }
}
