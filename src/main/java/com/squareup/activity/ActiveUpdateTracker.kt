package com.squareup.activity

import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionType.SALE
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.isPending
import com.squareup.transactionhistory.historical.sameIdentityAs
import com.squareup.transactionhistory.historical.transactionIds
import javax.inject.Inject

/**
 * The changes made on this device to the history since it was loaded: a page the server sends
 * later may not show them yet, so each list the loaders emit has them applied again, in the order
 * they were made. Like the lists, a change never turns a processed summary back into a pending one.
 */
class ActiveUpdateTracker @Inject constructor() {
  private val changes = mutableListOf<(List<HistoricalTransactionSummary>) -> List<HistoricalTransactionSummary>>()

  /** A new transaction: added to lists that don't hold it. */
  fun trackAdded(summary: HistoricalTransactionSummary) {
    changes += { list -> if (list.any { it.sameIdentityAs(summary.transactionIds) }) list else list + summary }
  }

  fun trackUpdated(summary: HistoricalTransactionSummary) = trackUpdated(listOf(summary))

  fun trackUpdated(summaries: List<HistoricalTransactionSummary>) {
    changes += { list -> list.replacing(summaries) }
  }

  /** Pending transactions forwarded to the server. */
  fun trackForwarded(summaries: List<HistoricalTransactionSummary>) = trackUpdated(summaries)

  /** A refund or an exchange marks the sales it gives back as refunded. */
  fun trackRelated(transaction: HistoricalTransaction) {
    if (transaction.transactionType == SALE) return
    changes += { list ->
      list.map { held ->
        val related = transaction.relatedTransactionIds.any { held.sameIdentityAs(it) }
        if (related) held.copy(hasRefund = true) else held
      }
    }
  }

  /** The server named a transaction: its summary takes the new ids. */
  fun trackIds(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds) {
    changes += { list ->
      list.map { held ->
        if (held.transactionIds != oldIds.transactionIds) held
        else held.copy(clientId = newIds.transactionIds.clientId, serverId = newIds.transactionIds.serverId)
      }
    }
  }

  fun clearAll() = changes.clear()

  fun applyActiveUpdates(summaries: List<HistoricalTransactionSummary>): List<HistoricalTransactionSummary> =
    changes.fold(summaries) { list, change -> change(list) }

  private fun List<HistoricalTransactionSummary>.replacing(
    updates: List<HistoricalTransactionSummary>
  ): List<HistoricalTransactionSummary> = map { held ->
    updates.lastOrNull { held.sameIdentityAs(it.transactionIds) && (held.isPending || !it.isPending) } ?: held
  }
}
