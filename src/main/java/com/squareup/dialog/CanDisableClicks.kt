package com.squareup.dialog

import io.reactivex.Observable

/** An activity that stops taking clicks at times, e.g. while a spinner covers it. */
interface CanDisableClicks {
  /** Whether clicks are allowed, now and on each change. */
  fun clicksAllowed(): Observable<Boolean>
}
