/*
 * Tracks whether the app holds a logged-in session by combining the stored session token with the
 * stored account status, and publishes LoggedIn or LoggedOut through a BehaviorRelay that is
 * created on the first loggedInStatus() call. Every account status handled here, whether from the
 * scope subscription, from load() or from a login, copies the user's tokens and country into the
 * analytics environment and the user id into the corrupt queue recorder. Login stores the token
 * and status, updates those and emits LoggedIn. Logout signals onLoggingOut, logs an analytics
 * event, starts a remote logout when a token exists, and then clears the cache and user state
 * locally before emitting LoggedOut. The relay must exist before loggedIn or logOut runs, because
 * both dereference it with !!.
 */
package com.squareup.account

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus.LoggedIn
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus.LoggedOut
import com.squareup.account.accountservice.ClearCacheReason
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.analytics.Analytics
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.AuthorizationHeaders
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.receiving.logFailure
import com.squareup.server.account.LogoutService
import com.squareup.server.account.UserUtils
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.rx2.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/** Authenticator backed by the persistent account and account status services. */
@SingleIn(AppScope::class)
class FileBackedAuthenticator @Inject constructor(
  private val accountService: PersistentAccountService,
  private val accountStatusService: PersistentAccountStatusService,
  private val analytics: Analytics,
  private val analyticsUpdater: AnalyticsEnvironment,
  private val logoutService: LogoutService,
  private val corruptQueueRecorder: CorruptQueueRecorder,
  @Main private val threadEnforcer: ThreadEnforcer
) : LegacyAuthenticator, LogOutHandler {
  /**
   * Read from the account service on each access, so it always reflects the token currently
   * stored.
   */
  override val sessionIdPII: String?
    get() = accountService.sessionToken

  /**
   * Read from the latest stored status on each access; it is null when that status has no user.
   */
  private val user: User?
    get() = accountStatusService.getStatus().user

  override fun isLoggedIn(): Boolean {
    // Both parts are required: a stored token such as "abc" with a status that has no user still
    // gives false.
    return !sessionIdPII.isNullOrBlank() && user != null
  }

  override fun onEnterScope(scope: MortarScope) {
    val disposable = accountStatusService.accountStatusResponse()
      .subscribe { statusResponse -> onStatusResponse(statusResponse) }
    // Ties the subscription to the scope, so it is disposed when the scope exits.
    scope.disposeOnExit(disposable)
  }

  /**
   * Cancels any remote logout call that is still in flight.
   */
  override fun onExitScope() = disposables.clear()

  /**
   * A publish relay does not replay, so subscribers only see logouts that begin after they
   * subscribe.
   */
  private val onLoggingOut = PublishRelay.create<Unit>()

  override fun onLoggingOut(): Observable<Unit> {
    return onLoggingOut
  }

  private fun load() {
    // A second load() would replace the relay, and current subscribers would never see later
    // status changes.
    check(loggedInStatusRelay == null) {
      "load() should only be called once per process."
    }
    loggedInStatusRelay = BehaviorRelay.create()
    // Both services are initialised before the token and status are read below.
    accountService.init()
    accountStatusService.init()

    val sessionToken = sessionIdPII
    if (!sessionToken.isNullOrBlank()) {
      val accountStatusResponse = accountStatusService.getStatus()
      // The stored user reaches analytics and the queue recorder before LoggedIn is emitted.
      this.onStatusResponse(accountStatusResponse)
      loggedInStatusRelay!!.accept(LoggedIn(sessionToken, accountStatusResponse))
    } else {
      loggedInStatusRelay!!.accept(LoggedOut)
    }
  }

  /**
   * Stays null until load() runs; the BehaviorRelay replays the latest status to each new
   * subscriber.
   */
  private var loggedInStatusRelay: BehaviorRelay<LoggedInStatus>? = null

  override fun loggedInStatus(): Observable<LoggedInStatus> {
    // load() runs lazily on the first call rather than at construction.
    if (loggedInStatusRelay == null) {
      load()
    }
    return loggedInStatusRelay!!
  }

  override fun loggedIn(
    sessionToken: String,
    status: AccountStatusResponse
  ) {
    // Login must be reported on the main thread.
    threadEnforcer.confine()
    accountService.onLoginResponseReceived(sessionToken, status)
    onLoginResponse(sessionToken, status)
  }

  private val disposables = CompositeDisposable()

  override fun logOut(reason: LogOutReason) {
    // Emitted first, while the session and user are still in place for listeners.
    onLoggingOut.accept(Unit)

    // hadUser is the string "true" or "false", depending on whether the stored user has an id.
    analytics.logEvent(
      LogOutEvent(
        reason.analyticsName,
        hadUser = (user?.id != null).toString()
      )
    )
    Breadcrumb.drop("LOG_OUT - logged out due to ${reason.analyticsName}")
    // The remote call reads the stored session token, so it runs before the local cache is
    // cleared.
    logOutFromRemoteIfPossible()
    logOutLocally(reason)
  }

  data class LogOutEvent(
    val reason: String,
    val hadUser: String
  ) : ActionEvent({ "Log out" })

  private fun logOutFromRemoteIfPossible() {
    val sessionToken = sessionIdPII
    if (sessionToken.isNullOrBlank()) {
      return
    }

    val authHeader = AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken)
    val emptyBody = ""
    // The outcome is only logged, and a failure does not stop the local logout; the subscription
    // is held in disposables so that onExitScope can cancel it.
    disposables += logoutService.logOut(authHeader, emptyBody)
      .successOrFailure()
      .doOnSuccess { it.logFailure("Remote Logout") }
      .subscribe { _, _ -> Timber.tag("FileBackedAuthenticator").d("Network logOut call finished") }
  }

  private fun logOutLocally(reason: LogOutReason) {
    accountService.clearCache(reason.toClearCacheReason())

    analyticsUpdater.clearUser()
    corruptQueueRecorder.setLoggedInUser(null)

    loggedInStatusRelay!!.accept(LoggedOut)
  }

  private fun onLoginResponse(
    sessionToken: String,
    loginResponse: AccountStatusResponse
  ) {
    onStatusResponse(loginResponse)

    loggedInStatusRelay!!.accept(LoggedIn(sessionToken, loginResponse))

    // The status service is told about the login only after LoggedIn has been emitted.
    accountStatusService.onLoggedIn()
  }

  private fun onStatusResponse(response: AccountStatusResponse) {
    val user = response.user
    if (user == null) {
      // A response without a user is accepted only when success is false or null; success true
      // without a user throws IllegalStateException.
      check(response.success != true) { "AccountStatusResponse should not be successful without a user: $response" }
      return // Nothing to update in the analytics SDK
    }

    analyticsUpdater.setUser(
      user.token.orEmpty(),
      user.merchant_token.orEmpty(),
      user.country_as_string
    )
    corruptQueueRecorder.setLoggedInUser(user.id)
  }
}

private val User.country_as_string: String?
  get() = UserUtils.getCountryCodeOrNull(this)?.name

/**
 * Only SwitchToDeviceCodeSession passes data on, its device code; SessionExpired has its own
 * reason, and every other case clears with Default.
 */
private fun LogOutReason.toClearCacheReason(): ClearCacheReason = when (this) {
  is LogOutReason.SwitchToDeviceCodeSession -> ClearCacheReason.SwitchToDeviceCodeSession(deviceCode)
  is LogOutReason.SessionExpired -> ClearCacheReason.SessionExpired
  LogOutReason.Normal,
  LogOutReason.UserPasswordIncorrect,
  LogOutReason.AbandoningLogin,
  LogOutReason.ExitingJail,
  is LogOutReason.Legacy -> ClearCacheReason.Default
}
