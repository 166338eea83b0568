package com.squareup.ui.login.analytics

/**
 * Logs analytics events of the Authenticator module, described by the
 * [AuthenticatorLoggableEvent] class hierarchy.
 */
interface AuthenticatorLogger {
  /**
   * Receives every event type; each implementation decides how it is recorded.
   */
  fun log(event: AuthenticatorLoggableEvent)
}
