package com.squareup.server.transaction_ledger

import com.google.gson.JsonObject
import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Takes a part of a user's transaction ledger, when support asks for it. */
interface TransactionLedgerService {
  @POST("/1.0/transaction-ledger/upload")
  fun upload(@Body request: UploadLedgerRequest): AcceptedResponse<SimpleResponse>

  class UploadLedgerRequest(
    val userId: String,
    /** The span asked for, in milliseconds since the epoch. */
    val startTimestamp: Long,
    val endTimestamp: Long,
    /** The ledger's entries of the span, oldest first, each with its time and kind. */
    val entries: List<JsonObject>
  )
}
