package com.squareup.activity

import com.squareup.transactionhistory.historical.HistoricalTransaction

/** Local changes to the transaction history; each answers whether the history changed. */
interface TransactionHistoryUpdater {
  fun addTransaction(transaction: HistoricalTransaction): Boolean

  fun updateTransaction(transaction: HistoricalTransaction): Boolean

  fun updateTransactions(transactions: List<HistoricalTransaction>): Boolean

  /** [transaction] (a refund, an exchange) changed the transactions it is related to. */
  fun updateRelatedTransactions(transaction: HistoricalTransaction): Boolean
}
