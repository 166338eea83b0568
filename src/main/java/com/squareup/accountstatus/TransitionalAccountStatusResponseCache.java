package com.squareup.accountstatus;

import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;

import io.reactivex.Single;

/** Holds the account status of the session, kept across app starts. */
public interface TransitionalAccountStatusResponseCache {
  /** Loads the kept status; preference changes go to the server through the given sender. */
  void init(QuietServerPreferences serverPreferences);

  /** The cached status, or {@code AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE} when none. */
  AccountStatusResponse get();

  void put(AccountStatusResponse response);

  void clear();

  void onLoggedIn();

  /** Applies the preferences to the cached status at once, then sends them to the server. */
  Single<SuccessOrFailure<Preferences>> setPreferences(PreferencesRequest request);
}
