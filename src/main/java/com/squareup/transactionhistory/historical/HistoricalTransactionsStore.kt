package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds
import io.reactivex.Single

/** Fetches transactions of the history in full: pending ones from this device, processed ones from the server. */
interface HistoricalTransactionsStore {
  fun fetchPendingTransaction(ids: TransactionIds): Single<FetchTransactionResult>

  fun fetchProcessedTransaction(serverId: String, unitToken: String?): Single<FetchTransactionResult>
}
