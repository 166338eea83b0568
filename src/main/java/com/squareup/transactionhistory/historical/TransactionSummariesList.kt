package com.squareup.transactionhistory.historical

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType.SALE
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A list of summaries shown to the seller, one per transaction, kept in its sort order. Two
 * summaries are of the same transaction when they share their client id or their server id (a
 * pending transaction has no server id yet).
 *
 * "Safely" replacing never turns a summary the server has processed back into a pending one: the
 * pending and the processed states of a transaction are reported by different backends, and the
 * pending one may come in last.
 */
class TransactionSummariesList @Inject constructor() {
  private var comparator: Comparator<HistoricalTransactionSummary> = HistoricalTransactionComparator
  private val list = BehaviorRelay.createDefault(emptyList<HistoricalTransactionSummary>())

  fun summaries(): Observable<List<HistoricalTransactionSummary>> = list

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) {
    this.comparator = comparator
    publish(list.requireValue())
  }

  fun clearAllSummaries() = publish(emptyList())

  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary? =
    list.requireValue().firstOrNull { it.sameIdentityAs(ids) }

  fun addIfNotPresent(summary: HistoricalTransactionSummary): Boolean {
    if (getSummary(summary.transactionIds) != null) return false
    publish(list.requireValue() + summary)
    return true
  }

  fun safelyReplaceIfPresent(summary: HistoricalTransactionSummary): Boolean =
    safelyReplaceIfPresent(listOf(summary))

  /** Replaces the held summaries of these transactions; true if any was replaced. */
  fun safelyReplaceIfPresent(summaries: List<HistoricalTransactionSummary>): Boolean =
    replace { held -> summaries.lastOrNull { held.sameIdentityAs(it.transactionIds) && canReplace(held, it) } }

  /** Replaces the held summaries of these transactions, and adds those of the others. */
  fun addOrSafelyReplace(summaries: List<HistoricalTransactionSummary>) {
    safelyReplaceIfPresent(summaries)
    val added = summaries.filter { getSummary(it.transactionIds) == null }
      .fold(emptyList<HistoricalTransactionSummary>()) { acc, new ->
        val held = acc.firstOrNull { it.sameIdentityAs(new.transactionIds) }
        when {
          held == null -> acc + new
          canReplace(held, new) -> acc.map { if (it === held) new else it }
          else -> acc
        }
      }
    if (added.isNotEmpty()) publish(list.requireValue() + added)
  }

  /** Gives the summary of the transaction known by [oldIds] the ids [newIds]. */
  fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds): Boolean =
    replace { held ->
      if (held.transactionIds != oldIds.transactionIds) null
      else held.copy(clientId = newIds.transactionIds.clientId, serverId = newIds.transactionIds.serverId)
    }

  /** A refund or an exchange marks the sales it gives back as refunded. */
  fun updateRelatedSummaries(transaction: HistoricalTransaction): Boolean {
    if (transaction.transactionType == SALE) return false
    return replace { held ->
      val related = transaction.relatedTransactionIds.any { held.sameIdentityAs(it) }
      if (related && !held.hasRefund) held.copy(hasRefund = true) else null
    }
  }

  private fun canReplace(held: HistoricalTransactionSummary, new: HistoricalTransactionSummary) =
    held.isPending || !new.isPending

  /** Replaces each held summary [replacement] gives one for; true if any changed. */
  private fun replace(replacement: (HistoricalTransactionSummary) -> HistoricalTransactionSummary?): Boolean {
    var changed = false
    val replaced = list.requireValue().map { held ->
      replacement(held)?.takeIf { it != held }?.also { changed = true } ?: held
    }
    if (changed) publish(replaced)
    return changed
  }

  private fun publish(summaries: List<HistoricalTransactionSummary>) = list.accept(summaries.sortedWith(comparator))
}
