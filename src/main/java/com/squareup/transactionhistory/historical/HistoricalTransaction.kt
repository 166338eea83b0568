package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType

/**
 * A transaction of the history in full: its bill as the app models it ([billHistory]), and the
 * transactions it is related to (for a refund, the sales it gives back).
 */
data class HistoricalTransaction(
  val clientId: String,
  val serverId: String,
  val transactionType: TransactionType,
  val relatedTransactionIds: List<TransactionIds>,
  val billHistory: Any
)

val HistoricalTransaction.transactionIds: TransactionIds
  get() = TransactionIds(clientId, serverId)
