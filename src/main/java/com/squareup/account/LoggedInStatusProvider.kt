package com.squareup.account

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.util.rx2.Rx2BlockingSupport
import io.reactivex.Observable

/**
 * Exposes the logged in status and token.
 */
interface LoggedInStatusProvider {
  fun loggedInStatus(): Observable<LoggedInStatus>

  /**
   * The last received value via [loggedInStatus]; throws if there is none yet.
   */
  fun lastLoggedInStatus(): LoggedInStatus = Rx2BlockingSupport.getValueOrThrow(loggedInStatus())

  sealed class LoggedInStatus {
    // Lets callers test login without matching on the subclass.
    abstract val isLoggedIn: Boolean

    // Data class equality compares both the token and the whole response.
    data class LoggedIn(val authToken: String, val response: AccountStatusResponse) :
      LoggedInStatus() {
      override val isLoggedIn: Boolean = true
    }

    // A single shared instance, so identity comparison is enough.
    object LoggedOut :
      LoggedInStatus() {
      override val isLoggedIn: Boolean = false
    }
  }
}
