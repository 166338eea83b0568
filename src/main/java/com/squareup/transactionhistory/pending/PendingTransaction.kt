package com.squareup.transactionhistory.pending

import com.squareup.transactionhistory.TransactionIds

/**
 * A transaction the server does not have yet, in full: its ids and its bill, which only the
 * history's screens read.
 */
data class PendingTransaction(
  val transactionIds: TransactionIds,
  val billHistory: Any
)
