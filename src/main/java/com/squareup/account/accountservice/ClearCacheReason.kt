package com.squareup.account.accountservice

/**
 * A reason for clearing cached state.
 */
sealed class ClearCacheReason {
  /**
   * The default reason for clearing a cache.
   */
  object Default : ClearCacheReason()

  /**
   * Clears caches because the session has expired.
   */
  object SessionExpired : ClearCacheReason()

  /**
   * Switches to a session for the given [deviceCode].
   */
  data class SwitchToDeviceCodeSession(val deviceCode: String) : ClearCacheReason()
}
