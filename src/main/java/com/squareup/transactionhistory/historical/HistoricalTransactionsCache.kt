package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.atLeastOneIdIsEqual

/**
 * Transactions fetched in full, by their ids. A transaction is found by its client id or by its
 * server id, so one cached before the server named it is found by either.
 */
class HistoricalTransactionsCache {
  private val transactions = LinkedHashMap<TransactionIds, HistoricalTransaction>()

  operator fun get(ids: TransactionIds): HistoricalTransaction? =
    transactions[ids] ?: transactions.values.firstOrNull { it.transactionIds.atLeastOneIdIsEqual(ids) }

  operator fun set(ids: TransactionIds, transaction: HistoricalTransaction) {
    remove(ids)
    transactions[ids] = transaction
  }

  fun remove(ids: TransactionIds) {
    transactions.keys.removeAll { it.atLeastOneIdIsEqual(ids) }
  }

  fun clear() = transactions.clear()
}
