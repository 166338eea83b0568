package com.squareup.transactionhistory

/** The ids of a transaction: the client's, and the server's (empty while it has none). */
data class TransactionIds(
  val clientId: String,
  val serverId: String
)
