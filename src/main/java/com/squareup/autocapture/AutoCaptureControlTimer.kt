package com.squareup.autocapture

import java.util.concurrent.TimeUnit.MINUTES

/**
 * How long an authorized payment waits for its capture before it is captured on its own: the quick
 * timeout runs again from each of the buyer's taps, the slow one from the authorization.
 */
enum class AutoCaptureControlTimer(val quickTimeoutMs: Long, val slowTimeoutMs: Long) {
  REAL(MINUTES.toMillis(5), MINUTES.toMillis(30))
}
