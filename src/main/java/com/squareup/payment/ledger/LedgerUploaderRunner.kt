/*
 * Uploads the client ledger whenever an UploadClientLedger push message arrives, using the start
 * and end timestamps the message carries. The subscription starts when the Mortar scope is entered
 * and is disposed when that scope exits, so onExitScope has nothing to clean up.
 */
package com.squareup.payment.ledger

import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Listens to push messages to upload the client ledger.
 */
class LedgerUploaderRunner @Inject constructor(
  private val pushMessageDelegate: PushMessageDelegate,
  private val transactionLedgerManager: TransactionLedgerManager
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    pushMessageDelegate.observe(PushMessage.UploadClientLedger::class.java)
        .subscribe(::uploadLedger)
        .disposeOnExit(scope)
  }

  private fun uploadLedger(event: PushMessage.UploadClientLedger) {
    transactionLedgerManager.uploadLedger(event.startTimestamp, event.endTimestamp).subscribe()
  }

  override fun onExitScope() {
    // Do nothing
  }
}
