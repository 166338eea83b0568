package com.squareup.tickets.service

import com.squareup.protos.client.tickets.NextTicketIdentifierRequest
import com.squareup.protos.client.tickets.NextTicketIdentifierResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Hands out the numbers of automatically numbered order tickets, one after the other. */
interface TicketIdentifierService {
  @POST("/1.0/tickets/next-identifier")
  fun nextTicketIdentifier(
    @Body request: NextTicketIdentifierRequest
  ): AcceptedResponse<NextTicketIdentifierResponse>
}
