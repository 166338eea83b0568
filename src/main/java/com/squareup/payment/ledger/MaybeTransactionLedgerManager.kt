package com.squareup.payment.ledger

/** The ledger of the logged-in user, when there is one; without one, what it is told is dropped. */
class MaybeTransactionLedgerManager(private val ledger: TransactionLedgerManager?) {
  fun logShowScreen(screenName: String) {
    ledger?.logShowScreen(screenName)
  }
}
