package com.squareup.account

import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * Handles authentication and authentication-adjacent concerns.
 */
interface LegacyAuthenticator : SessionIdPIIProvider, LoggedInStatusProvider, LoggedInHandler, Scoped {
  /**
   * Returns true if a session token is present and the account status has a user.
   */
  fun isLoggedIn(): Boolean

  /** Emits when logging out begins. */
  fun onLoggingOut(): Observable<Unit>
}
