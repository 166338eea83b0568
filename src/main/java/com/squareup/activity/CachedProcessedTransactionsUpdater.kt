package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache
import com.squareup.transactionhistory.historical.transactionIds
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Keeps the cache of processed transactions fetched in full in step with local changes. */
class CachedProcessedTransactionsUpdater @Inject constructor(
  private val cache: HistoricalTransactionsCache
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    cache.clear()
  }

  /** Only processed transactions are cached: a pending one is fetched again each time. */
  fun addTransaction(transaction: HistoricalTransaction) {
    if (!(transaction.billHistory as BillHistory).pending) {
      cache[transaction.transactionIds] = transaction
    }
  }

  fun updateTransaction(transaction: HistoricalTransaction) {
    if (cache[transaction.transactionIds] != null) addTransaction(transaction)
  }

  fun updateTransactions(transactions: List<HistoricalTransaction>) {
    transactions.forEach { updateTransaction(it) }
  }

  /** The transactions a refund or an exchange gave back are stale: dropped, to be fetched again. */
  fun updateRelatedTransactions(transaction: HistoricalTransaction) {
    transaction.relatedTransactionIds.forEach { cache.remove(it) }
  }
}
