package com.squareup.accountstatus;

import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.util.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

/** The merchant's account status: the latest one, a fresh fetch, and changes to its preferences. */
public interface AccountStatusProvider {
  /** The current status while logged in, empty while logged out; emits again on each change. */
  Observable<Optional<AccountStatusResponse>> latest();

  /** Fetches the status for the current session. */
  Single<SuccessOrFailure<AccountStatusResponse>> fetch();

  /** Fetches the status for the given session, or the current one when the id is null or empty. */
  Single<SuccessOrFailure<AccountStatusResponse>> fetch(String sessionId);

  /** Saves the given preferences to the server, where the account keeps them there. */
  void maybeUpdatePreferences(PreferencesRequest preferences);
}
