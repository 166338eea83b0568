package com.squareup.accountstatus

/** Tells when the account status was last received from the server. */
interface AccountStatusUpdateTracker {
  /** Elapsed realtime of the last status received, or null when none came since start. */
  val lastUpdateElapsedRealtime: Long?
}
