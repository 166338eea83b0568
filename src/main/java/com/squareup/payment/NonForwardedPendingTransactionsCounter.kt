package com.squareup.payment

import io.reactivex.Observable

/** Counts the logged-in user's payments that wait on the device, not yet sent to the server. */
interface NonForwardedPendingTransactionsCounter {
  fun nonForwardedPendingTransactionsCount(): Observable<Int>
}
