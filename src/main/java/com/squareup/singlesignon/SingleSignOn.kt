package com.squareup.singlesignon

/** A session token shared with the maker's other apps on the device. */
interface SingleSignOn {
  var sessionToken: String

  fun hasSessionToken(): Boolean

  fun clearSessionToken(reason: ClearSessionReason)

  fun logEvent(message: String)
}
