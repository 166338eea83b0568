package com.squareup.thread.enforcer

import android.os.Looper

/**
 * Verify that code is operating on the main thread of the application.
 */
object AndroidMainThreadEnforcer : ThreadEnforcer {
  private val mainLooper: Looper = Looper.getMainLooper()

  /**
   * Compares by identity against the main looper; a thread without a looper gets null and never
   * matches.
   */
  override val isTargetThread: Boolean
    get() = mainLooper === Looper.myLooper()

  /**
   * WARNING: this method is an invitation for race conditions (TOCTOU).
   */
  @Deprecated("Inject @Main ThreadEnforcer and call confine().")
  @JvmStatic
  @JvmOverloads
  fun checkMainThread(message: String = "Current thread must be Main thread.") {
    confine(message)
  }
}
