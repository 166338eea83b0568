package com.squareup.activity

import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.sameIdentityAs
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Keeps the full form of the selected transaction in step with local changes to the history. */
class SelectedTransactionUpdater @Inject constructor(
  private val selectedTransaction: SelectedTransaction
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
  }

  /** Leaving the applet forgets the selection. */
  override fun onExitScope() {
    selectedTransaction.clear()
  }

  fun updateTransaction(transaction: HistoricalTransaction): Boolean {
    if (!selectedTransaction.sameIdentityAs(transaction)) return false
    selectedTransaction.set(transaction)
    return true
  }

  fun updateTransactions(transactions: List<HistoricalTransaction>): Boolean =
    transactions.lastOrNull { selectedTransaction.sameIdentityAs(it) }
        ?.let { updateTransaction(it) } ?: false

  /**
   * A refund or an exchange of the selected transaction makes its full form stale: it is dropped,
   * to be fetched again.
   */
  fun updateRelatedTransactions(transaction: HistoricalTransaction): Boolean {
    val selected = selectedTransaction.getBackingSummary() ?: return false
    if (transaction.relatedTransactionIds.none { selected.sameIdentityAs(it) }) return false
    selectedTransaction.set(selected)
    return true
  }
}
