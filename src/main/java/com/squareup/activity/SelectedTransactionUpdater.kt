package com.squareup.activity

import com.squareup.transactionhistory.historical.HistoricalTransaction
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

  /** A refund or an exchange of the selected transaction joins its bill's related bills. */
  fun updateRelatedTransactions(transaction: HistoricalTransaction): Boolean {
    val refunded = selectedTransaction.getBackingTransaction()?.withRelatedRefund(transaction) ?: return false
    selectedTransaction.set(refunded)
    return true
  }
}
