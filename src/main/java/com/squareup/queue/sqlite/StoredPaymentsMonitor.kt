package com.squareup.queue.sqlite

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.offline.StoredPayment
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Watches a user's payments stored offline. A payment stored twice (same bill client id) counts
 * once in the "distinct" streams.
 */
interface StoredPaymentsMonitor {
  fun distinctStoredPaymentsCount(): Observable<Int>

  fun allDistinctStoredPaymentIds(): Observable<List<String>>

  fun allDistinctStoredPaymentsAsBillHistory(res: Res): Observable<List<BillHistory>>

  fun oldestStoredPayment(): Observable<Optional<StoredPayment>>

  /** The stored payment of the bill with client id [id], as a bill. */
  fun fetchTransaction(res: Res, id: String): Single<Optional<BillHistory>>
}
