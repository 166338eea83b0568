/*
 * Declares the Retrofit endpoint that posts a GetTicketRequest to the ticket path and returns its
 * GetTicketResponse inside an AcceptedResponse.
 */
package com.squareup.ms

import com.squareup.protos.client.flipper.GetTicketRequest
import com.squareup.protos.client.flipper.GetTicketResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MinesweeperService {
  /**
   * Asks for a protobuf reply to match the proto response type.
   */
  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/flipper/get-ticket")
  fun sendMinesweeperFrame(@Body request: GetTicketRequest): AcceptedResponse<GetTicketResponse>
}
