package com.squareup.transactionhistory.historical

import com.squareup.receiving.FailureMessage

/** A transaction of the history fetched in full, or why it couldn't be. */
sealed class FetchTransactionResult {
  data class Success(val transaction: HistoricalTransaction) : FetchTransactionResult()

  data class Failure(val failureMessage: FailureMessage) : FetchTransactionResult()
}
