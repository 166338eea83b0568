package com.squareup.ui.activity

import io.reactivex.Observable

/** Tells of each refund of the history's transactions that went through. */
interface RefundMonitor {
  fun onSuccessfulRefund(): Observable<Unit>
}
