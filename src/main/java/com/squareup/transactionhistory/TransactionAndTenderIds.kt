package com.squareup.transactionhistory

/** The ids a transaction is known by in the history, as they change when the server names it. */
data class TransactionAndTenderIds(
  val transactionIds: TransactionIds
)
