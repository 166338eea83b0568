/*
 * Keeps Reader SDK's authorization state and reports authorize and deauthorize outcomes to
 * registered callbacks. authorize passes the code to ReaderSdkAuthenticator.login, stores the new
 * currency on success and posts the result to the main thread. deauthorize decides synchronously
 * whether it may log out and posts its outcome the same way. currencyCode is written by the login
 * callback, deauthorize, the account-status subscription opened in onEnterScope, and onExitScope,
 * and each of the last three can clear it.
 */
package com.squareup.sdk.reader.authorization

import com.squareup.account.LegacyAuthenticator
import com.squareup.account.LogOutHandler
import com.squareup.account.LogOutReason
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.Minesweeper
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.core.CallbackReference
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Res
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Authorizes the device with a mobile authorization code through the [ReaderSdkAuthenticator],
 * and deauthorizes it by logging out. Results go to the callbacks on the main thread. While the
 * device is logged in (it is one of the logged-in scope's services), it keeps the authorized
 * location's currency in memory.
 */
@SingleIn(AppScope::class)
class RealAuthorizationManager @Inject constructor(
  private val readerSdkAuthenticator: ReaderSdkAuthenticator,
  private val authenticator: LegacyAuthenticator,
  private val logOutHandler: LogOutHandler,
  private val res: Res,
  private val mainThread: MainThread,
  private val accountStatusProvider: AccountStatusProvider,
  private val minesweeperProvider: Provider<Minesweeper>,
  @Main private val threadEnforcer: ThreadEnforcer
) : AuthorizationManager, CurrencyCodeMemoryCache, Scoped {
  /**
   * LinkedHashSet keeps registration order, so callbacks run in the order they were added, and
   * adding the same callback twice registers it once.
   */
  private val authorizeCallbacks = LinkedHashSet<AuthorizeCallback>()
  private val deauthorizeCallbacks = LinkedHashSet<DeauthorizeCallback>()

  /**
   * Volatile so a write by the login callback or the account-status subscriber on one thread is
   * seen by getCurrencyCode on another.
   */
  @Volatile private var currencyCode: CurrencyCode? = null
  private var accountStatusSubscription: Disposable? = null

  override fun getAuthorizationState(): AuthorizationState {
    val inProgress = readerSdkAuthenticator.isAuthenticationInProgress
    val location = if (authenticator.isLoggedIn()) readerSdkAuthenticator.buildLocation() else null
    // The third flag is true only when a location exists and no login is running; logged in while
    // a login runs gives a location but false.
    return AuthorizationState(location, inProgress, location != null && !inProgress)
  }

  override fun authorize(authorizationCode: String?) {
    threadEnforcer.confine()
    readerSdkAuthenticator.login(authorizationCode, AuthorizeCallback { result ->
      if (result.isSuccess) {
        // The currency is stored before the callbacks are posted, so a callback that reads
        // getCurrencyCode sees the new value.
        currencyCode = result.successValue.currencyCode
        // The new session may ask the server for the device's attestation ticket.
        minesweeperProvider.get().updateTicketAsync()
      }
      // toList copies the set before iterating, so a callback that removes itself through its
      // CallbackReference does not disturb the loop.
      mainThread.post { authorizeCallbacks.toList().forEach { it.onResult(result) } }
    })
  }

  override fun addAuthorizeCallback(callback: AuthorizeCallback): CallbackReference {
    threadEnforcer.confine()
    authorizeCallbacks += callback
    // Removal is also main-thread only; removing a callback that is already gone does nothing.
    return CallbackReference {
      threadEnforcer.confine()
      authorizeCallbacks -= callback
    }
  }

  override fun deauthorize() {
    threadEnforcer.confine()
    // The in-progress check comes first, so deauthorizing during a login gives
    // AUTHORIZATION_IN_PROGRESS even when the device is not yet logged in.
    val error = when {
      readerSdkAuthenticator.isAuthenticationInProgress ->
        DeauthorizeErrorResult.AUTHORIZATION_IN_PROGRESS
      !authenticator.isLoggedIn() -> DeauthorizeErrorResult.NOT_AUTHORIZED
      else -> null
    }
    val result: Result<Void, ResultError<DeauthorizeErrorCode>> = if (error != null) {
      error.toResultError(res)
    } else {
      logOutHandler.logOut(LogOutReason.Normal)
      // The currency is cleared at once on logout rather than waiting for onExitScope.
      currencyCode = null
      Result.newSuccess()
    }
    // Errors take the same posted path as success, so callers handle both the same way.
    mainThread.post { deauthorizeCallbacks.toList().forEach { it.onResult(result) } }
  }

  override fun addDeauthorizeCallback(callback: DeauthorizeCallback): CallbackReference {
    threadEnforcer.confine()
    deauthorizeCallbacks += callback
    return CallbackReference {
      threadEnforcer.confine()
      deauthorizeCallbacks -= callback
    }
  }

  override fun getCurrencyCode(): CurrencyCode? = currencyCode

  override fun onEnterScope(scope: MortarScope) {
    // Each account status the logged-in session receives may name another currency.
    accountStatusSubscription = accountStatusProvider.latest().subscribe { status ->
      currencyCode = if (status.isPresent) readerSdkAuthenticator.buildLocation().currencyCode else null
    }
  }

  override fun onExitScope() {
    // Disposing stops the subscriber from writing currencyCode once the scope has ended, and
    // nulling the field lets a later onEnterScope subscribe afresh.
    accountStatusSubscription?.dispose()
    accountStatusSubscription = null
    currencyCode = null
  }
}
