package com.squareup.queue

import com.squareup.payment.offline.StoredPayment
import com.squareup.util.Optional
import io.reactivex.Observable
import shadow.com.squareup.tape.ObjectQueue

/**
 * Queue of payments that are stored to be forwarded later.
 */
interface StoredPaymentsQueue : ObjectQueue<StoredPayment> {
  fun readAllAsStream(): Observable<Optional<StoredPayment>>

  fun close()
}
