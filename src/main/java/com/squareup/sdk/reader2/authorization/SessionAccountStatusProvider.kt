/*
 * Holds the session's account status in a BehaviorRelay seeded with the status the authorization
 * fetched, so current and latest() have a value from construction on. fetch and
 * maybeUpdatePreferences call the server with the session token and push each successful result
 * into the relay. Failures leave the held status as it was, and observers of latest() see each
 * replacement.
 */
package com.squareup.sdk.reader2.authorization

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.http.AuthorizationHeaders
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.accountstatus.getAccountStatusWithDefaults
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The account status of the session the device is authorized with: the one its authorization
 * fetched, replaced by each later fetch and by the preferences the server saves.
 */
internal class SessionAccountStatusProvider(
  private val accountStatusService: AccountStatusService,
  private val sessionToken: String,
  status: AccountStatusResponse
) : AccountStatusProvider {
  /**
   * Seeding the relay here is what lets current use !! safely from the first read.
   */
  private val status = BehaviorRelay.createDefault(status)

  /** The session's latest account status. */
  val current: AccountStatusResponse
    get() = status.value!!

  /**
   * A BehaviorRelay replays its latest value, so a new subscriber gets the current status at once
   * and then each later one.
   */
  override fun latest(): Observable<Optional<AccountStatusResponse>> = status.map { Optional.of(it) }

  override fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> = fetch(null)

  /**
   * A null or empty sessionId falls back to this session's token, e.g. fetch("") authenticates as
   * the session. Only a HandleSuccess replaces the held status; a ShowFailure passes through
   * unchanged.
   */
  override fun fetch(sessionId: String?): Single<SuccessOrFailure<AccountStatusResponse>> =
    accountStatusService.getAccountStatusWithDefaults(
        AuthorizationHeaders.authorizationHeaderValueFrom(sessionId?.takeIf { it.isNotEmpty() } ?: sessionToken)
    ).doOnSuccess { if (it is SuccessOrFailure.HandleSuccess) status.accept(it.response) }

  override fun maybeUpdatePreferences(preferences: PreferencesRequest) {
    // Subscribes here rather than returning the call, so the save starts at once and the caller
    // cannot observe or cancel it.
    accountStatusService.setPreferences(AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken), preferences)
        .successOrFailure()
        .subscribe { saved, _ ->
          if (saved is SuccessOrFailure.HandleSuccess) {
            // Copies the latest status with only its preferences replaced by the saved ones, so
            // other fields fetched meanwhile are kept.
            status.accept(current.newBuilder().preferences(saved.response).build())
          }
        }
  }
}
