package com.squareup.payment.offline

import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadBus
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.logging.RemoteLog
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.queue.QueueRootModule
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.queue.StoredPaymentsQueueFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.bills.StoreAndForwardBillService
import com.squareup.server.bills.StoreAndForwardBillService.EnqueueRequest
import com.squareup.server.bills.StoreAndForwardBillService.EnqueuedPayment
import com.squareup.thread.FileThread
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Base64
import com.squareup.util.Clock
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Forwards the payments that [userId] took offline to the server, oldest first. It runs from the
 * queue of tasks kept while nobody is logged in, so the payments go out once the device is online
 * whoever is logged in then.
 *
 * Each forwarded payment leaves the user's stored payments for their forwarded payments, which are
 * followed up until the server has processed them. When the server can't be reached the task stays
 * in its queue and is run again; when the device is offline the task leaves the queue and a job
 * brings it back once the device is online.
 */
class StoreAndForwardTask(val userId: String) : Retrofit2Task<SimpleResponse, QueueRootModule.Component>() {
  @Transient @Inject lateinit var bus: BadBus
  @Transient @Inject lateinit var clock: Clock
  @Transient @Inject lateinit var storedPaymentsQueueFactory: StoredPaymentsQueueFactory
  @Transient @Inject @FileThread lateinit var fileThreadEnforcer: ThreadEnforcer
  @Transient @Inject @FileThread lateinit var fileScheduler: Scheduler
  @Transient @Inject lateinit var forwardedPaymentsProvider: ForwardedPaymentsProvider
  @Transient @Inject lateinit var connectivityMonitor: ConnectivityMonitor
  @Transient @Inject lateinit var mainThread: MainThread
  @Transient @Inject lateinit var jobManager: BackgroundJobManager
  @Transient @Inject lateinit var storeAndForwardBillService: StoreAndForwardBillService
  @Transient @Inject lateinit var transactionLedgerManagerFactory: TransactionLedgerManager.Factory

  override fun injectTask(component: QueueRootModule.Component, scope: MortarScope) {
    component.inject(this)
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    if (!connectivityMonitor.isConnected) {
      jobManager.schedule(StoreAndForwardJobCreator.forwardOnceOnline(userId))
      return Single.just(successfulResponse(true))
    }
    // The user's queues are opened on the main thread and read on the file thread.
    val storedPayments = storedPaymentsQueueFactory.getStoredPaymentsQueue(userId)
    val ledger = transactionLedgerManagerFactory.create(userId)
    return Single.fromCallable { forwardAll(storedPayments, ledger) }
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)
  }

  /** Forwards the stored payments one by one until none is left or one is not taken. */
  private fun forwardAll(
    storedPayments: StoredPaymentsQueue,
    ledger: TransactionLedgerManager
  ): ReceivedResponse<SimpleResponse> {
    fileThreadEnforcer.confine()
    val forwardedPayments = forwardedPaymentsProvider.forwardedPayments(userId)
    while (true) {
      val payment = storedPayments.peek() ?: return successfulResponse(true)
      val request = EnqueueRequest(
          userId, listOf(
          EnqueuedPayment(
              payment.uniqueKey, payment.timestamp,
              Base64.encodeToString(payment.enqueuedPaymentBytes.bytes, Base64.NO_WRAP)
          )
      )
      )
      val response = storeAndForwardBillService.enqueue(request).blocking()
      if (response !is ReceivedResponse.Okay.Accepted) {
        if (response is ReceivedResponse.Okay.Rejected) {
          RemoteLog.w(IllegalStateException("Stored payment ${payment.uniqueKey} not taken"))
        }
        return response
      }
      forwardedPayments.add(
          listOf(
              ForwardedPayment(
                  payment.uniqueKey, payment.timestamp, clock.currentTimeMillis, payment.captureTask
              )
          )
      )
      storedPayments.remove()
      ledger.logStoreAndForwardPaymentForwarded(payment.uniqueKey)
      mainThread.execute { bus.post(ForwardedPaymentsUpdated(userId)) }
    }
  }

  override fun secureCopyWithoutPIIForLogs(): Any = "StoreAndForwardTask(user $userId)"
}

/** Posted on the bus after a payment of [userId] was forwarded. */
class ForwardedPaymentsUpdated(val userId: String)
