package com.squareup.securetouch

import io.reactivex.Observable
import javax.inject.Inject

/** No secure touch workflow runs, so no result ever comes. */
class NoopSecureTouchWorkflowResultRelay @Inject constructor() : SecureTouchResultRelay {
  override fun secureTouchResult(): Observable<SecureTouchResult> = Observable.never()
}
