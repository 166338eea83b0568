package com.squareup.crash

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Thin wrapper around Rx that holds the user identifier for crash reports,
 * and allows it to be observed.
 */
@SingleIn(AppScope::class)
class CrashUserIdentifierRelay @Inject constructor() {
  /**
   * Keeps the latest identifier and replays it to new subscribers. Nothing is emitted before the
   * first update.
   */
  private val userIdentifierRelay = BehaviorRelay.create<String>()

  val userIdentifier: Observable<String>
    get() = userIdentifierRelay

  fun updateUserIdentifier(userIdentifier: String) {
    userIdentifierRelay.accept(userIdentifier)
  }
}
