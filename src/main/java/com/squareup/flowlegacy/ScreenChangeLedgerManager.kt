package com.squareup.flowlegacy

import com.squareup.container.ContainerTreeKey
import com.squareup.payment.ledger.MaybeTransactionLedgerManager
import shadow.flow.Traversal

/** Records in the transaction ledger each screen the main container goes to. */
class ScreenChangeLedgerManager(private val ledger: MaybeTransactionLedgerManager) {
  fun logScreenChange(to: ContainerTreeKey) {
    ledger.logShowScreen(to.name)
  }
}

/** Records the top screen of [traversal]'s destination when it differs from the origin's. */
fun ScreenChangeLedgerManager.onDispatch(traversal: Traversal) {
  val to = traversal.destination.top<Any>() as? ContainerTreeKey ?: return
  if (traversal.origin?.top<Any>() != to) logScreenChange(to)
}
