package com.squareup.payment.offline

import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadBus
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.logging.RemoteLog
import com.squareup.notifications.StoredPaymentNotifier
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider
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
import com.squareup.thread.executor.SerialExecutor
import com.squareup.user.MaybeUserId
import com.squareup.util.Base64
import com.squareup.util.Clock
import com.squareup.util.Optional
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import shadow.mortar.MortarScope

/**
 * Forwards the payments that [userId] took offline to the server, oldest first. It runs from the
 * queue of tasks kept while nobody is logged in, so the payments go out once the device is online
 * whoever is logged in then.
 *
 * A task forwards the oldest stored payment, which then leaves the user's stored payments for their
 * forwarded payments (followed up until the server has processed them), and leaves a new task for
 * the rest. When the server can't be reached the task stays in its queue and is run again; when
 * the device is offline the task leaves the queue and a job brings it back once the device is
 * online.
 */
class StoreAndForwardTask(val userId: String) : Retrofit2Task<SimpleResponse, QueueRootModule.Component>() {
  @Transient @Inject lateinit var bus: BadBus
  @Transient @Inject lateinit var clock: Clock
  @Transient @Inject lateinit var storedPaymentsQueueFactory: StoredPaymentsQueueFactory
  @Transient @Inject @FileThread lateinit var fileThreadEnforcer: ThreadEnforcer
  @Transient @Inject @FileThread lateinit var fileScheduler: Scheduler
  @Transient @Inject lateinit var forwardedPaymentsProvider: ForwardedPaymentsProvider
  @Transient @Inject lateinit var connectivityMonitor: ConnectivityMonitor
  @Transient @Inject lateinit var jobManager: BackgroundJobManager
  @Transient @Inject lateinit var storeAndForwardBillService: StoreAndForwardBillService
  @Transient @Inject lateinit var storeAndForwardTasksQueueProvider: CrossSessionStoreAndForwardTasksQueueProvider
  @Transient @Inject lateinit var transactionLedgerManagerFactory: TransactionLedgerManager.Factory
  @Transient @Inject @MaybeUserId lateinit var currentUserId: Provider<String?>
  @Transient @Inject @FileThread lateinit var fileExecutor: SerialExecutor
  @Transient @Inject lateinit var mainThread: MainThread
  @Transient @Inject lateinit var storedPaymentNotifier: StoredPaymentNotifier

  override fun injectTask(component: QueueRootModule.Component, scope: MortarScope) {
    component.inject(this)
  }

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    if (!connectivityMonitor.isConnected) {
      jobManager.schedule(StoreAndForwardJobCreator.forwardOnceOnline(userId))
      notifyStoredPayments()
      return Single.just(successfulResponse(true))
    }
    // The user's queues are opened on the main thread and read and written on the file thread.
    val storedPayments = storedPaymentsQueueFactory.getStoredPaymentsQueue(userId)
    val ledger = transactionLedgerManagerFactory.create(userId)
    return Single
        .fromCallable {
          fileThreadEnforcer.confine()
          Optional.ofNullable(storedPayments.peek()) to storedPayments.size()
        }
        .subscribeOn(fileScheduler)
        .flatMap { (head, count) ->
          val payment = head.valueOrNull ?: return@flatMap Single.just(successfulResponse(true))
          forward(payment)
              .observeOn(fileScheduler)
              .map { response ->
                if (response is ReceivedResponse.Okay.Accepted) {
                  recordForwarded(payment, storedPayments, ledger)
                }
                response
              }
              // One more turn of the file thread, so the writes above are done (and the queue's
              // reads show them) before a next task reads the queue.
              .observeOn(fileScheduler)
              .observeOn(mainScheduler)
              .doOnSuccess { response ->
                if (response is ReceivedResponse.Okay.Accepted) {
                  bus.post(ForwardedPaymentsUpdated(userId))
                  // The rest of the payments go one by one, each by a task of its own.
                  if (count > 1) storeAndForwardTasksQueueProvider.get().add(StoreAndForwardTask(userId))
                  else if (currentUserId.get() == userId) storedPaymentNotifier.hideNotification()
                }
              }
        }
        .observeOn(mainScheduler)
  }

  /** Tells the seller logged in, when they are this task's user, how many payments wait. */
  private fun notifyStoredPayments() {
    if (currentUserId.get() != userId) return
    val storedPayments = storedPaymentsQueueFactory.getStoredPaymentsQueue(userId)
    fileExecutor.execute {
      val count = storedPayments.size()
      mainThread.execute { if (count > 0) storedPaymentNotifier.showNotification(count) }
    }
  }

  private fun forward(payment: StoredPayment): Single<ReceivedResponse<SimpleResponse>> {
    val request = EnqueueRequest(
        userId,
        listOf(
            EnqueuedPayment(
                payment.uniqueKey, payment.timestamp,
                Base64.encodeToString(payment.enqueuedPaymentBytes.bytes, Base64.NO_WRAP)
            )
        )
    )
    return storeAndForwardBillService.enqueue(request).receivedResponse()
        .doOnSuccess { response ->
          if (response is ReceivedResponse.Okay.Rejected) {
            RemoteLog.w(IllegalStateException("Stored payment ${payment.uniqueKey} not taken"))
          }
        }
  }

  /** Moves [payment], the head of [storedPayments], to the user's forwarded payments. */
  private fun recordForwarded(
    payment: StoredPayment,
    storedPayments: StoredPaymentsQueue,
    ledger: TransactionLedgerManager
  ) {
    fileThreadEnforcer.confine()
    forwardedPaymentsProvider.forwardedPayments(userId).add(
        listOf(
            ForwardedPayment(
                payment.uniqueKey, payment.timestamp, clock.currentTimeMillis, payment.captureTask
            )
        )
    )
    storedPayments.remove()
    ledger.logStoreAndForwardPaymentForwarded(payment.uniqueKey)
  }

  override fun secureCopyWithoutPIIForLogs(): Any = "StoreAndForwardTask(user $userId)"
}

/** Posted on the bus after a payment of [userId] was forwarded. */
class ForwardedPaymentsUpdated(val userId: String)
