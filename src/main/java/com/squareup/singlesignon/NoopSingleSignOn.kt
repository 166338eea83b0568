/*
 * Binds an app-scoped SingleSignOn that keeps no session token: the getter returns a constant, the
 * setter discards its value, and clearing or logging does nothing.
 */
package com.squareup.singlesignon

import com.squareup.dagger.AppScope
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class NoopSingleSignOn @Inject constructor() : SingleSignOn {
  override var sessionToken: String
    get() = ""
    set(@Suppress("UNUSED_PARAMETER") value: String) {}

  /**
   * The answer is false whatever was assigned to sessionToken, since the setter stores nothing.
   */
  override fun hasSessionToken(): Boolean {
    return false
  }

  override fun clearSessionToken(reason: ClearSessionReason) {}

  override fun logEvent(message: String) {}
}
