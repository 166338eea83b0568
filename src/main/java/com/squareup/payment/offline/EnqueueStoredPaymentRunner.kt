package com.squareup.payment.offline

import com.squareup.badbus.BadBus
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.FileThread
import com.squareup.thread.executor.MainThread
import com.squareup.user.UserId
import java.util.concurrent.Executor
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Keeps the payments taken offline: a [StorePayment] posted on the bus is written to the user's
 * stored payments (on the file thread) and to the ledger, and then a [StoreAndForwardTask] for the
 * user goes in the queue of tasks kept while nobody is logged in, which forwards the payment once
 * the device is online. A payment arriving while the account has store and forward off is still
 * kept (it is money taken) and reported.
 */
@SingleIn(LoggedInScope::class)
class EnqueueStoredPaymentRunner @Inject constructor(
  private val bus: BadBus,
  @FileThread private val fileExecutor: Executor,
  private val mainThread: MainThread,
  private val settings: AccountStatusSettings,
  @UserId private val userId: String,
  private val storedPaymentsQueue: StoredPaymentsQueue,
  private val storeAndForwardTasksQueueProvider: CrossSessionStoreAndForwardTasksQueueProvider,
  private val transactionLedgerManager: TransactionLedgerManager
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    bus.events(StorePayment::class.java)
        .subscribe { store(it.storedPayment) }
        .disposeOnExit(scope)
  }

  override fun onExitScope() = Unit

  private fun store(payment: StoredPayment) {
    if (!settings.storeAndForwardSettings.isStoreAndForwardEnabled) {
      RemoteLog.w(IllegalStateException("Payment ${payment.uniqueKey} stored with store and forward off"))
    }
    fileExecutor.execute {
      storedPaymentsQueue.add(payment)
      transactionLedgerManager.logStoreAndForwardPaymentStored(payment.uniqueKey)
      mainThread.execute {
        storeAndForwardTasksQueueProvider.get().add(StoreAndForwardTask(userId))
      }
    }
  }

  /** Asks for [storedPayment], a payment taken offline, to be kept until it can be forwarded. */
  class StorePayment(val storedPayment: StoredPayment)
}
