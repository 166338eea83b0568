package com.squareup.account

/** Hands out the session id of the logged-in session. */
interface SessionIdPIIProvider {
  /** The session id; null or blank when there is no session. */
  val sessionIdPII: String?
}
