package com.squareup.payment.pending

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.NonForwardedPendingTransactionsCounter
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import shadow.mortar.Scoped

/** Before [ForwardedPaymentManager][com.squareup.payment.offline.ForwardedPaymentManager] tells any. */
val EMPTY_PROCESSED_FORWARDED_TRANSACTION_IDS: Set<String> = emptySet()

/**
 * The logged-in user's transactions the server does not have (or has not processed) yet: payments
 * stored offline or forwarded, captures and local payments waiting to be sent.
 */
interface PendingTransactionsStore : Scoped, NonForwardedPendingTransactionsCounter {
  fun allPendingTransactionsCount(): Observable<Int>

  /** Like [allPendingTransactionsCount], without the dips of payments moving between queues. */
  fun smoothedAllPendingTransactionsCount(): Observable<Int>

  /** The count of those that have waited long enough to show as pending. */
  fun ripenedAllPendingTransactionsCount(): Observable<Int>

  fun smoothedRipenedAllPendingTransactionsCount(): Observable<Int>

  fun hasPendingTransactions(): Observable<Boolean>

  /** True while offline payments go out after the device came back online. */
  fun processingOfflineTransactions(): Observable<Boolean>

  fun allTransactionSummaries(): Observable<List<PendingTransactionSummary>>

  fun allPendingTransactionsAsBillHistory(): Observable<List<BillHistory>>

  fun onProcessedForwardedTransactionSummaries(): Observable<List<PendingTransactionSummary>>

  fun onProcessedForwardedTransactionsAsBillHistory(): Observable<List<BillHistory>>

  /** When the oldest stored payment or pending capture was taken; 0 when there is none. */
  fun oldestStoredTransactionOrPendingCaptureTransactionTimestamp(): Long

  fun fetchTransaction(ids: TransactionIds): Single<Optional<PendingTransaction>>
}
