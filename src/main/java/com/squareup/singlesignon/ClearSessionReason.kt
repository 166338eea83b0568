package com.squareup.singlesignon

/** Why the shared session token is cleared. */
sealed class ClearSessionReason {
  object ClearCache : ClearSessionReason()

  object SessionExpired : ClearSessionReason()

  data class SwitchToDeviceCodeSession(val deviceCode: String) : ClearSessionReason()
}
