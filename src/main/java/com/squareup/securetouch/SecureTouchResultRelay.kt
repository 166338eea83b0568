package com.squareup.securetouch

import io.reactivex.Observable

/** Hands the secure touch workflow's results to the screens that started it. */
interface SecureTouchResultRelay {
  fun secureTouchResult(): Observable<SecureTouchResult>
}
