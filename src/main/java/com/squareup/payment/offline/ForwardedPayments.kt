/*
 * Maps a single collection of forwarded payments to an Optional holding the first payment whose
 * uniqueKey matches, or empty.
 */
package com.squareup.payment.offline

import com.squareup.util.Optional
import io.reactivex.Single

fun Single<Collection<ForwardedPayment>>.maybeForwardedPaymentWithId(transactionId: String): Single<Optional<ForwardedPayment>> {
  return map { list -> Optional.ofNullable(list.firstOrNull { it.uniqueKey == transactionId }) }
}
