package com.squareup.server.transactions

import com.squareup.protos.transactionsfe.ListTransactionsRequest
import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Lists the seller's processed transactions, a page at a time. */
interface ProcessedTransactionsService {
  @POST("/1.0/transactions/list")
  fun getTransactionSummaries(
    @Body request: ListTransactionsRequest
  ): AcceptedResponse<ListTransactionsResponse>
}
