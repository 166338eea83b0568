/*
 * Entering the scope subscribes to this user's ForwardedPaymentsUpdated events and reloads; reload
 * publishes the record and starts a status check when it is not empty. Each check sends every
 * stored key in one request and, while any remain, reschedules itself a minute later on the main
 * thread; onStatus drops payments no longer pending and publishes the shorter list and the
 * finished ones.
 */
package com.squareup.payment.offline

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.badbus.BadBus
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.bills.StoreAndForwardBillService
import com.squareup.server.bills.StoreAndForwardBillService.State
import com.squareup.server.bills.StoreAndForwardBillService.StatusRequest
import com.squareup.thread.Main
import com.squareup.thread.executor.MainThread
import com.squareup.user.UserId
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Follows up the logged-in user's forwarded payments: while there are any, it asks the server now
 * and then how far it got with them, and drops those it processed from the user's forwarded
 * payments, telling [onProcessedForwardedPayments]. Used on the main thread.
 */
@SingleIn(LoggedInScope::class)
class ForwardedPaymentManager @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  private val mainThread: MainThread,
  private val bus: BadBus,
  private val storeAndForwardBillService: StoreAndForwardBillService,
  forwardedPaymentsProvider: ForwardedPaymentsProvider,
  @UserId private val userId: String
) : Scoped {
  private val forwardedPayments = forwardedPaymentsProvider.forwardedPayments(userId)
  /**
   * Replays the latest list to new subscribers, but holds nothing until the first reload in
   * onEnterScope.
   */
  private val all = BehaviorRelay.create<List<ForwardedPayment>>()
  /**
   * Nothing is replayed: only subscribers present when onStatus runs see a batch.
   */
  private val processed = PublishRelay.create<List<ForwardedPayment>>()
  private val disposables = CompositeDisposable()
  /**
   * Setting a new request disposes the one in flight, so at most one status request is pending.
   */
  private val statusCheck = SerialDisposable()
  /**
   * One Runnable instance, so mainThread.cancel can find and remove the delayed check posted
   * earlier.
   */
  private val checkStatus = Runnable { checkStatus() }

  override fun onEnterScope(scope: MortarScope) {
    disposables.add(statusCheck)
    disposables.add(
        bus.events(ForwardedPaymentsUpdated::class.java)
            .filter { it.userId == userId }
            .subscribe { reload() }
    )
    reload()
  }

  override fun onExitScope() {
    // Removes the pending delayed check first, or it would fire after exit and start a request
    // nobody disposes.
    mainThread.cancel(checkStatus)
    disposables.clear()
  }

  fun allForwardedPayments(): Observable<List<ForwardedPayment>> = all

  fun forwardedPaymentsCount(): Observable<Int> = all.map { it.size }.distinctUntilChanged()

  fun allForwardedPaymentIds(): Observable<Set<String>> =
    all.map { payments -> payments.map { it.uniqueKey }.toSet() }

  /** The payments the server processed, each time some are found. */
  fun onProcessedForwardedPayments(): Observable<List<ForwardedPayment>> = processed

  fun onProcessedForwardedPaymentIds(): Observable<Set<String>> =
    processed.map { payments -> payments.map { it.uniqueKey }.toSet() }

  fun forwardedPaymentWithId(transactionId: String): Single<Optional<ForwardedPayment>> =
    Single.fromCallable<Collection<ForwardedPayment>> { forwardedPayments.all() }
        .maybeForwardedPaymentWithId(transactionId)

  private fun reload() {
    val payments = forwardedPayments.all()
    all.accept(payments)
    // Cancelling and then checking at once restarts polling from now instead of stacking a second
    // timer.
    mainThread.cancel(checkStatus)
    if (payments.isNotEmpty()) checkStatus()
  }

  private fun checkStatus() {
    val keys = forwardedPayments.all().map { it.uniqueKey }
    if (keys.isEmpty()) return
    statusCheck.set(
        storeAndForwardBillService.status(StatusRequest(userId, keys))
            .receivedResponse()
            .observeOn(mainScheduler)
            .subscribe { response ->
              if (response is ReceivedResponse.Okay) onStatus(response.response)
              // Rescheduled whether or not the reply was Okay, so a failed request is retried a
              // minute later; polling stops once the record is empty.
              if (forwardedPayments.all().isNotEmpty()) {
                mainThread.executeDelayed(checkStatus, STATUS_CHECK_INTERVAL_MS)
              }
            }
    )
  }

  private fun onStatus(response: StoreAndForwardBillService.StatusResponse) {
    // Worked case: keys A, B, C with A still pending and C failed give done = {B, C}; both are
    // removed and emitted, and C is also logged.
    val done = response.payments.orEmpty().filter { it.state != State.PENDING }
        .associateBy { it.uniqueKey }
    if (done.isEmpty()) return
    val finished = forwardedPayments.all()
        .filter { it.uniqueKey in done }
        .map { payment ->
          val status = done.getValue(payment.uniqueKey)
          if (status.state == State.FAILED) {
            RemoteLog.w(IllegalStateException("Forwarded payment ${payment.uniqueKey} failed"))
          }
          payment.processed(status.billServerId)
        }
    // Removal comes before the two emissions, so listeners to processed already see the shortened
    // list on all.
    forwardedPayments.remove(done.keys)
    all.accept(forwardedPayments.all())
    processed.accept(finished)
  }

  companion object {
    private val STATUS_CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1)
  }
}
