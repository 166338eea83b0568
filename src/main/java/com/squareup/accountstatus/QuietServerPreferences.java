package com.squareup.accountstatus;

import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;

import io.reactivex.Single;

/** Sends preferences to the server; the server's answer replaces the cached ones. */
public interface QuietServerPreferences {
  Single<SuccessOrFailure<Preferences>> setPreferencesQuietly(PreferencesRequest preferences);
}
