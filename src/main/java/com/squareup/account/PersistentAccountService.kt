/*
 * Keeps the session token and account status in step across logins and cache clears. A successful
 * login response stores the token in LogInResponseCache, copies it to SingleSignOn, and then hands
 * the response to PersistentAccountStatusService. Clearing wipes both caches and the
 * single-sign-on token. init() connects the cache to the status service.
 */
package com.squareup.account

import com.squareup.account.accountservice.AppAccountCache
import com.squareup.account.accountservice.ClearCacheReason
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.ErrorLoggingCallback
import com.squareup.server.account.AccountService
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.singlesignon.ClearSessionReason
import com.squareup.singlesignon.SingleSignOn
import dagger.Lazy
import javax.inject.Inject

/**
 * Persists session_token, and triggers account status calls.
 *
 * This is a service layer for persisted [LogInResponseCache] and [PersistentAccountStatusService].
 */
@SingleIn(AppScope::class)
class PersistentAccountService @Inject constructor(
  private val service: Lazy<AccountService>,
  private val cache: LogInResponseCache,
  private val delegate: PersistentAccountStatusService,
  private val singleSignOn: SingleSignOn
) : AppAccountCache {
  /**
   * Reads through to the cache on every access, so it reflects the latest replaceCache or
   * clearCache.
   */
  val sessionToken: String get() = cache.sessionToken

  fun init() {
    cache.init(delegate)
  }

  fun reportOutOfBandReader(postHack: String) =
      service.get().reportOutOfBandReader(postHack).successOrFailure()

  fun refreshAfterProfileUpdate() {
    delegate.status(ErrorLoggingCallback("Profile Updated"))
  }

  override fun clearCache(reason: ClearCacheReason) {
    cache.clearCache()
    delegate.clearCache()
    singleSignOn.clearSessionToken(reason.toClearSessionReason())
  }

  /**
   * Maps each clear reason to its single-sign-on counterpart; a device-code switch carries its
   * deviceCode along.
   */
  private fun ClearCacheReason.toClearSessionReason(): ClearSessionReason = when (this) {
    is ClearCacheReason.SwitchToDeviceCodeSession -> {
      ClearSessionReason.SwitchToDeviceCodeSession(deviceCode)
    }
    is ClearCacheReason.SessionExpired -> {
      ClearSessionReason.SessionExpired
    }
    is ClearCacheReason.Default -> {
      ClearSessionReason.ClearCache
    }
  }

  fun onLoginResponseReceived(
    sessionToken: String,
    response: AccountStatusResponse
  ) {
    // A null or false success flag counts as failure: everything is cleared and nothing from this
    // response is stored.
    if (response.success != true) {
      clearCache()
      return
    }

    cache.replaceCache(sessionToken)
    singleSignOn.sessionToken = sessionToken
    delegate.onLoginResponseReceived(response)
  }
}
