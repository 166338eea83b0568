package com.squareup.server

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A bridge between authentication and one-to-many
 * session expired event notification.
 */
interface SessionExpiredHandler {
  /** Signals that the session has expired. */
  object SessionExpiredEvent

  fun postSessionExpired()

  fun sessionExpired(): Observable<SessionExpiredEvent>

  companion object {
    // Each call creates a separate handler with its own relay, so posters and subscribers must
    // share one instance.
    operator fun invoke(): SessionExpiredHandler = RealSessionExpiredHandler()
  }

  private class RealSessionExpiredHandler : SessionExpiredHandler {
    /**
     * A PublishRelay keeps no history and never completes or errors, so subscribers see only
     * expirations posted after they subscribe.
     */
    private val relay = PublishRelay.create<SessionExpiredEvent>()

    override fun postSessionExpired() {
      relay.accept(SessionExpiredEvent)
    }

    override fun sessionExpired(): Observable<SessionExpiredEvent> = relay
  }
}
