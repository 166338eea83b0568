/*
 * Broadcasts secure session retry requests as one app-wide stream that any listener can subscribe
 * to.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Custom domain object used to broadcast retry requests.
 */
@SingleIn(AppScope::class)
class SecureSessionRetryRequests @Inject constructor () {
  private val relay = PublishRelay.create<Unit>()

  val retryRequests: Observable<Unit> = relay.hide()

  fun retrySecureSession() {
    // Only current subscribers receive the request; nothing is replayed to ones that subscribe
    // later.
    relay.accept(Unit)
  }
}
