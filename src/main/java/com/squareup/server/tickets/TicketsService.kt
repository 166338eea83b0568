package com.squareup.server.tickets

import com.squareup.protos.client.tickets.v2.ListRequest
import com.squareup.protos.client.tickets.v2.ListResponse
import com.squareup.protos.client.tickets.v2.UpdateRequest
import com.squareup.protos.client.tickets.v2.UpdateResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The open tickets kept on the server; each call succeeds when its response's status says so. */
interface TicketsService {
  @POST("/services/squareup.client.tickets.v2.TicketsService/List")
  fun listTickets(@Body request: ListRequest): StatusResponse<ListResponse>

  @POST("/services/squareup.client.tickets.v2.TicketsService/Update")
  fun updateTicket(@Body request: UpdateRequest): StatusResponse<UpdateResponse>
}
