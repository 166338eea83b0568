/*
 * Combines pending payments from four sources (forwarded payments, stored payments, pending
 * captures and local payments) into counts, flags, summary lists and bill histories, all delivered
 * on the main scheduler. The count and flag streams use replay(1).autoConnect(0), so they connect
 * while the object is being built and cache their latest value. Their connections go into one
 * shared CompositeDisposable, which onEnterScope ties to the Mortar scope. CountSmoother holds a
 * mutable ID set so that a payment moving from stored to forwarded keeps being counted. The list
 * streams use refCount instead and run only while someone subscribes.
 */
package com.squareup.payment.pending

import com.squareup.billhistory.model.BillHistory
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.ForwardedPaymentManager
import com.squareup.quantity.PerUnitFormatter
import com.squareup.queue.CaptureTask
import com.squareup.queue.sqlite.LocalPaymentsMonitor
import com.squareup.queue.sqlite.PendingCapturesMonitor
import com.squareup.queue.sqlite.StoredPaymentsMonitor
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.mappings.pending.toOptionalPendingTransaction
import com.squareup.transactionhistory.mappings.pending.toPendingTransactionSummaries
import com.squareup.transactionhistory.mappings.pending.toPendingTransactionSummary
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.util.ComparisonChain
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.Rx2BlockingSupport
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope

/**
 * One instance per logged-in scope. Kotlin runs the property initializers below from top to
 * bottom, so each stream can only use the streams declared above it.
 */
@SingleIn(LoggedInScope::class)
class RealPendingTransactionsStore @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  internal val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  private val forwardedPaymentManager: ForwardedPaymentManager,
  private val storedPaymentsMonitor: StoredPaymentsMonitor,
  private val pendingCapturesMonitor: PendingCapturesMonitor,
  private val localPaymentsMonitor: LocalPaymentsMonitor,
  connectivityMonitor: ConnectivityMonitor,
  countSmoother: CountSmoother
) : PendingTransactionsStore {

  /**
   * This must stay above every stream property. Their autoConnect(0) callbacks run during
   * construction and add to it, and would hit an uninitialized field if it were declared lower.
   */
  private val disposables = CompositeDisposable()

  /**
   * The streams are already connected at this point. These extra subscriptions and the earlier
   * connections all sit in the same container, so disposeOnExit releases all of them when the
   * scope ends.
   */
  override fun onEnterScope(scope: MortarScope) {
    disposables.addAll(
        nonForwardedPendingTransactionsCount.subscribe(),
        allPendingTransactionsCount.subscribe(),
        smoothedAllPendingTransactionsCount.subscribe(),
        ripenedAllPendingTransactionsCount.subscribe(),
        smoothedRipenedAllPendingTransactionsCount.subscribe(),
        hasPendingTransactions.subscribe(),
        oldestStoredTransactionOrPendingCaptureTransaction.subscribe(),
        processingOfflinePayments.subscribe()
    )
    disposables.disposeOnExit(scope)
  }

  /**
   * Left empty because cleanup is handled by disposeOnExit, which onEnterScope registers.
   */
  override fun onExitScope() {
  }

  //region has pending transactions
  override fun nonForwardedPendingTransactionsCount(): Observable<Int> =
    nonForwardedPendingTransactionsCount

  override fun allPendingTransactionsCount(): Observable<Int> = allPendingTransactionsCount

  override fun smoothedAllPendingTransactionsCount(): Observable<Int> =
    smoothedAllPendingTransactionsCount

  override fun ripenedAllPendingTransactionsCount(): Observable<Int> =
    ripenedAllPendingTransactionsCount

  override fun smoothedRipenedAllPendingTransactionsCount(): Observable<Int> =
    smoothedRipenedAllPendingTransactionsCount

  /**
   * Emits only after all three monitors have emitted at least once. For example, 2 stored, 1
   * capture and 0 local payments give 3.
   */
  private val nonForwardedPendingTransactionsCount: Observable<Int> =
    Observables.combineLatest(
        storedPaymentsMonitor.distinctStoredPaymentsCount(),
        pendingCapturesMonitor.pendingCapturesCount(),
        localPaymentsMonitor.localPaymentsCount()
    ) { a, b, c -> a + b + c }
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0) { disposables.add(it) }

  /**
   * Adds the forwarded count to the non-forwarded total above. With 4 forwarded and 3
   * non-forwarded, it emits 7.
   */
  private val allPendingTransactionsCount: Observable<Int> =
    Observables.combineLatest(
        forwardedPaymentManager.forwardedPaymentsCount(),
        nonForwardedPendingTransactionsCount()
    ) { a, b -> a + b }
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0) { disposables.add(it) }

  /**
   * Relays the smoothed count from CountSmoother and caches it for late subscribers.
   */
  private val smoothedAllPendingTransactionsCount: Observable<Int> = countSmoother.allPendingTransactionsCount
      .observeOn(mainScheduler)
      .replay(1)
      .autoConnect(0) { disposables.add(it) }

  /**
   * Counts every forwarded and stored payment, but only the ripened pending captures and ripened
   * local payments.
   */
  private val ripenedAllPendingTransactionsCount: Observable<Int> =
    Observables.combineLatest(
        forwardedPaymentManager.forwardedPaymentsCount(),
        storedPaymentsMonitor.distinctStoredPaymentsCount(),
        pendingCapturesMonitor.ripenedPendingCapturesCount(),
        localPaymentsMonitor.ripenedLocalPaymentsCount()
    ) { forwardedPaymentsCount, distinctStoredPaymentCount,
        pendingCapturesCount, localPaymentsCount ->
      forwardedPaymentsCount +
          distinctStoredPaymentCount +
          pendingCapturesCount + localPaymentsCount
    }
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0) { disposables.add(it) }

  private val smoothedRipenedAllPendingTransactionsCount: Observable<Int> = countSmoother.ripenedAllPendingTransactionsCount
      .observeOn(mainScheduler)
      .replay(1)
      .autoConnect(0) { disposables.add(it) }

  /**
   * Both of its streams read and update the same yetToBeForwardedStoredTransactionIds set, so each
   * emission from either stream changes what the other one counts next.
   */
  @SingleIn(LoggedInScope::class)
  open class CountSmoother @Inject constructor(
    @Main mainScheduler: Scheduler,
    forwardedPaymentManager: ForwardedPaymentManager,
    storedPaymentsMonitor: StoredPaymentsMonitor,
    pendingCapturesMonitor: PendingCapturesMonitor,
    localPaymentsMonitor: LocalPaymentsMonitor
  ) {
    /**
     * Holds stored IDs until they show up among the forwarded IDs or the processed forwarded IDs.
     */
    private val yetToBeForwardedStoredTransactionIds = mutableSetOf<String>()

    /**
     * startWith lets combineLatest emit before any payment has been processed. Trace: stored {a,b}
     * and forwarded {} leave the set as {a,b}, giving 2. If stored then drops to {b} before
     * forwarded lists a, the set stays {a,b} and the count stays 2 instead of dropping to 1. Once
     * forwarded becomes {a}, the set shrinks to {b} and the count is 1+1=2. distinctUntilChanged
     * suppresses repeated totals.
     */
    open val allPendingTransactionsCount: Observable<Int> = Observables.combineLatest(
        forwardedPaymentManager.allForwardedPaymentIds(),
        forwardedPaymentManager.onProcessedForwardedPaymentIds()
            .startWith(EMPTY_PROCESSED_FORWARDED_TRANSACTION_IDS),
        storedPaymentsMonitor.allDistinctStoredPaymentIds().observeOn(mainScheduler),
        pendingCapturesMonitor.pendingCapturesCount(),
        localPaymentsMonitor.localPaymentsCount()
    ) { forwardedTransactionIds,
        processedForwardedTransactionIds,
        storedTransactionIds,
        pendingCaptureTransactionsCount,
        localPaymentTransactionsCount->
      yetToBeForwardedStoredTransactionIds.addAll(storedTransactionIds)
      // Removing IDs after the add means an ID listed as both stored and forwarded is counted
      // once, as forwarded.
      yetToBeForwardedStoredTransactionIds -= forwardedTransactionIds
      // Processed forwarded IDs are also removed, so finished payments stop adding to the count.
      yetToBeForwardedStoredTransactionIds -= processedForwardedTransactionIds

      // Each forwarded ID counts once, and the pending capture and local payment counts are added
      // as plain numbers.
      forwardedTransactionIds.size +
          yetToBeForwardedStoredTransactionIds.size +
          pendingCaptureTransactionsCount +
          localPaymentTransactionsCount
    }.distinctUntilChanged()

    /**
     * Works the same as allPendingTransactionsCount, but uses the ripened capture and local
     * counts. It also shares the ID set with that stream.
     */
    open val ripenedAllPendingTransactionsCount: Observable<Int> = Observables.combineLatest(
        forwardedPaymentManager.allForwardedPaymentIds(),
        forwardedPaymentManager.onProcessedForwardedPaymentIds()
            .startWith(EMPTY_PROCESSED_FORWARDED_TRANSACTION_IDS),
        storedPaymentsMonitor.allDistinctStoredPaymentIds().observeOn(mainScheduler),
        pendingCapturesMonitor.ripenedPendingCapturesCount(),
        localPaymentsMonitor.ripenedLocalPaymentsCount()
    ) { forwardedTransactionIds,
        processedForwardedTransactionIds,
        storedTransactionIds,
        pendingCaptureTransactionsCount,
        localPaymentTransactionsCount,
      ->
      yetToBeForwardedStoredTransactionIds.addAll(storedTransactionIds)
      yetToBeForwardedStoredTransactionIds -= forwardedTransactionIds
      yetToBeForwardedStoredTransactionIds -= processedForwardedTransactionIds

      forwardedTransactionIds.size +
          yetToBeForwardedStoredTransactionIds.size +
          pendingCaptureTransactionsCount +
          localPaymentTransactionsCount
    }.distinctUntilChanged()
  }

  override fun hasPendingTransactions(): Observable<Boolean> = hasPendingTransactions
  /**
   * True when the smoothed count is above 0. A count of 0 maps to false.
   */
  private val hasPendingTransactions: Observable<Boolean> = smoothedAllPendingTransactionsCount
      .map { pendingTransactionsCount -> pendingTransactionsCount > 0 }
      .replay(1)
      .autoConnect(0) { disposables.add(it) }

  override fun processingOfflineTransactions(): Observable<Boolean> =
    processingOfflinePayments

  /**
   * The monitor is built here, after smoothedAllPendingTransactionsCount is initialized, because
   * its stream reads that count.
   */
  private val processingOfflinePayments: Observable<Boolean> =
    ProcessingOfflineTransactionsMonitor(connectivityMonitor).processingOfflineTransactions()
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0) { disposables.add(it) }

  /**
   * Emits true once connectivity is regained after being offline, for as long as we stay
   * connected and pending transactions remain; false otherwise.
   */
  inner class ProcessingOfflineTransactionsMonitor(
    connectivityMonitor: ConnectivityMonitor
  ) {
    /**
     * Trace of count/state pairs: NOT_CONNECTED with 3 gives false; CONNECTED with 3 gives true;
     * CONNECTED with 1 stays true; CONNECTED with 0 gives false. A later CONNECTED with 2 stays
     * false, because there was no new offline-to-online transition. The first state can never set
     * the flag, since priorInternetState starts out null.
     */
    private val processingOfflineTransactionsObservable: Observable<Boolean> =
      Observables.combineLatest(
          connectivityMonitor.internetState(),
          smoothedAllPendingTransactionsCount()
      ) { currentInternetState, count ->
        if (!processingOfflineTransactions) {
          // Sets the flag only on a switch from NOT_CONNECTED to CONNECTED. Once the flag is set,
          // this check is skipped, so the flag latches.
          processingOfflineTransactions =
            priorInternetState === InternetState.NOT_CONNECTED &&
                currentInternetState === InternetState.CONNECTED
        }

        // Updated after the transition check and before the resets, so the next emission compares
        // against this state.
        priorInternetState = currentInternetState

        // Losing connectivity clears the flag, even if it was set in this same pass.
        if (currentInternetState === InternetState.NOT_CONNECTED) {
          processingOfflineTransactions = false
        }

        // Clears the flag once nothing is pending, no matter what the connectivity state is.
        if (count == 0) {
          processingOfflineTransactions = false
        }

        processingOfflineTransactions
      }.distinctUntilChanged()

    /** The last internet state seen; null until the first one arrives. */
    var priorInternetState: InternetState? = null

    /** Whether we are processing offline transactions. */
    var processingOfflineTransactions: Boolean = false

    /**
     * The only public way into the monitor's output.
     */
    fun processingOfflineTransactions(): Observable<Boolean> =
      processingOfflineTransactionsObservable.distinctUntilChanged()
  }
  //endregion has pending transactions

  //region all pending transactions
  override fun allTransactionSummaries(): Observable<List<PendingTransactionSummary>> =
    allTransactionSummaries

  override fun allPendingTransactionsAsBillHistory(): Observable<List<BillHistory>> =
    allPendingTransactionsAsBillHistory

  /**
   * Lists forwarded payments first, then stored payments, pending captures and local payments, and
   * converts each into a summary. refCount keeps the upstream connected only while subscribers
   * exist.
   */
  private val allTransactionSummaries: Observable<List<PendingTransactionSummary>> =
    Observables.combineLatest(
        allForwardedTransactionsAsBillHistory(),
        storedPaymentsMonitor.allDistinctStoredPaymentsAsBillHistory(res),
        pendingCapturesMonitor.allPendingCapturesAsBillHistory(res),
        localPaymentsMonitor.allLocalPaymentsAsBillHistory(res)
    ) { a, b, c, d ->
      (a + b + c + d).map { it.toPendingTransactionSummary(res, perUnitFormatter) }
    }
        .observeOn(mainScheduler)
        .replay(1)
        .refCount()

  /**
   * Uses the same sources and order as allTransactionSummaries, but emits the raw BillHistory list
   * without converting it.
   */
  private val allPendingTransactionsAsBillHistory: Observable<List<BillHistory>> =
    Observables.combineLatest(
        allForwardedTransactionsAsBillHistory(),
        storedPaymentsMonitor.allDistinctStoredPaymentsAsBillHistory(res),
        pendingCapturesMonitor.allPendingCapturesAsBillHistory(res),
        localPaymentsMonitor.allLocalPaymentsAsBillHistory(res)
    ) { a, b, c, d ->
      (a + b + c + d)
    }
        .observeOn(mainScheduler)
        .replay(1)
        .refCount()

  /**
   * Converts the forwarded payment list into summaries. Each call builds a separate shared stream.
   */
  fun allForwardedTransactionSummaries(): Observable<List<PendingTransactionSummary>> =
    forwardedPaymentManager.allForwardedPayments()
        .map { it.toPendingTransactionSummaries(res, perUnitFormatter) }
        .observeOn(mainScheduler)
        .replay(1)
        .refCount()

  /**
   * Converts each forwarded payment with asBill(res), keeping the list order.
   */
  fun allForwardedTransactionsAsBillHistory(): Observable<List<BillHistory>> =
    forwardedPaymentManager.allForwardedPayments().map { forwardedPayments ->
      forwardedPayments.map { it.asBill(res) }
    }.observeOn(mainScheduler)
        .replay(1)
        .refCount()

  /**
   * An empty Optional stays empty. A present payment is converted with asBill(res).
   */
  fun forwardedTransactionAsBillHistory(transactionId: String): Single<Optional<BillHistory>> =
    forwardedPaymentManager.forwardedPaymentWithId(transactionId)
        .map { forwardedPaymentOptional ->
          forwardedPaymentOptional.map { forwardedPayment ->
            forwardedPayment.asBill(res)
          }
        }
  //endregion all pending transactions

  override fun onProcessedForwardedTransactionSummaries(): Observable<List<PendingTransactionSummary>> =
    forwardedPaymentManager.onProcessedForwardedPayments()
        .map { it.toPendingTransactionSummaries(res, perUnitFormatter) }
        .observeOn(mainScheduler)

  /**
   * Has no replay, so a subscriber only sees batches processed after it subscribes.
   */
  override fun onProcessedForwardedTransactionsAsBillHistory(): Observable<List<BillHistory>> =
    forwardedPaymentManager.onProcessedForwardedPayments()
        .map { it.map { payment -> payment.asBill(res) } }
        .observeOn(mainScheduler)

  //region oldest pending transaction
  override fun oldestStoredTransactionOrPendingCaptureTransactionTimestamp(): Long {
    // Requires the caller to be on the main thread, where the cached stream below delivers its
    // values.
    mainThread.confine()
    // Reads the cached latest value without waiting and falls back to empty when none exists yet.
    // An empty result gives 0L.
    return Rx2BlockingSupport.getValueOrProvideDefault(
        oldestStoredTransactionOrPendingCaptureTransaction
    ) { Optional.empty() }.valueOrNull?.time ?: 0L
  }

  /**
   * Emits the older of the oldest stored transaction and the oldest pending capture
   * transaction, or an empty optional if there is neither.
   */
  private val oldestStoredTransactionOrPendingCaptureTransaction: Observable<Optional<CaptureTask>> =
    Observables
        .combineLatest(
            storedPaymentsMonitor.oldestStoredPayment().map { it.map { it.asCaptureTask() } },
            pendingCapturesMonitor.oldestPendingCapture().map { it.map { it as CaptureTask } }
        ) { oldestStored, oldestRetrofitTask ->
          getOldestCaptureTask(oldestStored, oldestRetrofitTask)
        }
        .observeOn(mainScheduler)
        .replay(1)
        .autoConnect(0) { disposables.add(it) }

  /**
   * Looks up the client ID and then the server ID in forwarded payments. It then tries the client
   * ID against stored, local and capture payments, and the server ID against the same three.
   */
  override fun fetchTransaction(ids: TransactionIds): Single<Optional<PendingTransaction>> {
    val clientId = ids.clientId
    val serverId = ids.serverId

    // concatArray subscribes to one source at a time, and first() stops after the first present
    // result. A payment found early is never looked up in the later sources. If nothing is found,
    // the result is an empty Optional.
    return Single.concatArray(
        // Forwarded Payments
        forwardedTransactionAsBillHistory(clientId),
        forwardedTransactionAsBillHistory(serverId),
        // Stored Payments
        storedPaymentsMonitor.fetchTransaction(res, clientId),
        // Local Payments
        localPaymentsMonitor.fetchTransaction(res, clientId),
        // Retrofit Payments
        pendingCapturesMonitor.fetchTransaction(res, clientId),
        // Stored Payments
        storedPaymentsMonitor.fetchTransaction(res, serverId),
        // Local Payments
        localPaymentsMonitor.fetchTransaction(res, serverId),
        // Retrofit Payments
        pendingCapturesMonitor.fetchTransaction(res, serverId)
    ).observeOn(mainScheduler)
        .filter { it.isPresent }
        .map { it.toOptionalPendingTransaction() }
        .first(Optional.empty())
  }
  //endregion oldest pending transaction

  fun getOldestCaptureTask(
    lhs: Optional<out CaptureTask>,
    rhs: Optional<out CaptureTask>
  ): Optional<CaptureTask> {
    // Chooses the present task, or compares the two when both are present.
    return when {
      !lhs.isPresent && !rhs.isPresent -> Optional.empty()
      !lhs.isPresent -> rhs
      !rhs.isPresent -> lhs
      else -> {
        // Compares time first, then breaks ties on authorizationId using compareWithNull. For
        // example, lhs time 100 and rhs time 90 give a positive result, so rhs is returned.
        if (ComparisonChain.start()
                .compare(lhs.value.time, rhs.value.time)
                .compareWithNull(lhs.value.authorizationId, rhs.value.authorizationId)
                .result() > 0) {
          // rhs is strictly older, or ties on time but ranks lower on authorizationId.
          rhs
        } else {
          // A complete tie also lands here, so lhs (the stored payment) wins over the pending
          // capture.
          lhs
        }
      }
    }
  }
}
