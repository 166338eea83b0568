/*
 * Keeps the account status inside the log-in response cache, so every read, write and clear goes
 * through that one store. When the store holds no status, reads get the empty status instead.
 * setPreferences first overlays the request on the cached status, then forwards the same request
 * to the server sender given to init(). If init() was never called, it throws
 * IllegalStateException.
 */
package com.squareup.accountstatus

import com.squareup.account.LogInResponseCache
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.overlayPreferences
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.accountstatus.AccountStatusService
import io.reactivex.Single
import javax.inject.Inject

/** Keeps the account status in the [LogInResponseCache], beside the session token. */
class LegacyAccountStatusResponseCache @Inject constructor(
  private val cache: LogInResponseCache
) : TransitionalAccountStatusResponseCache {
  /**
   * Null until init() sets it; only setPreferences reads it.
   */
  private var serverPreferences: QuietServerPreferences? = null

  override fun init(serverPreferences: QuietServerPreferences) {
    this.serverPreferences = serverPreferences
  }

  override fun get(): AccountStatusResponse =
    cache.accountStatusResponse ?: AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE

  override fun put(response: AccountStatusResponse) {
    cache.replaceStatus(response)
  }

  override fun clear() {
    cache.clearStatus()
  }

  // The status already lives beside the session token, so a new session needs nothing more.
  override fun onLoggedIn() = Unit

  override fun setPreferences(request: PreferencesRequest): Single<SuccessOrFailure<Preferences>> {
    val status = get()
    // A status without preferences starts from an empty set, so the overlay always has a base to
    // apply the request to.
    val preferences = status.preferences ?: Preferences.Builder().build()
    put(status.newBuilder().preferences(preferences.overlayPreferences(request)).build())
    // The cached status has already been rewritten by the time this check can throw.
    return checkNotNull(serverPreferences) { "init() was not called" }.setPreferencesQuietly(request)
  }
}
