/*
 * Puts the AccountStatusProvider interface in front of PersistentAccountStatusService. latest()
 * hides the delegate's cached status while the user is not logged in. fetch() fills in the current
 * session id when none is given. maybeUpdatePreferences() writes preferences through the delegate
 * unless the cached status says device profiles are in use.
 */
package com.squareup.accountstatus;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.account.SessionIdPIIProvider;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.features.FlagsAndPermissions;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.wire.Wire;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Adapts a {@link PersistentAccountStatusService} to an {@link AccountStatusProvider}.
 */
public class LegacyAccountStatusProvider implements AccountStatusProvider {
  private final PersistentAccountStatusService delegate;
  private final SessionIdPIIProvider sessionTokenProvider;
  private final LoggedInStatusProvider loggedInStatusProvider;

  @Inject
  LegacyAccountStatusProvider(PersistentAccountStatusService delegate,
      SessionIdPIIProvider sessionTokenProvider,
      LoggedInStatusProvider loggedInStatusProvider) {
    this.delegate = delegate;
    this.sessionTokenProvider = sessionTokenProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  /**
   * combineLatest emits nothing until both sources have emitted once, then re-emits on every
   * change of either. A logged-out status yields empty even while the delegate still holds a
   * response.
   */
  @Override public Observable<Optional<AccountStatusResponse>> latest() {
    return Observable.combineLatest(loggedInStatusProvider.loggedInStatus(),
        delegate.accountStatusResponse(), (status, response) -> {
          if (status instanceof LoggedInStatusProvider.LoggedInStatus.LoggedIn) {
            return Optional.of(response);
          }
          return Optional.empty();
        });
  }

  @Override public Single<SuccessOrFailure<AccountStatusResponse>> fetch() {
    // A null session id makes the overload below fall back to the provider's session id.
    return fetch(null);
  }

  @Override public Single<SuccessOrFailure<AccountStatusResponse>> fetch(String sessionId) {
    // Strings.isEmpty treats null and "" alike, so both fall back to the stored session id.
    sessionId = Strings.isEmpty(sessionId) ? sessionTokenProvider.getSessionIdPII() : sessionId;
    // The delegate's observeStatus caches a successful response and posts it to subscribers when
    // the returned Single succeeds.
    return delegate.observeStatus(sessionId);
  }

  @Override public void maybeUpdatePreferences(PreferencesRequest preferences) {
    // Reads the delegate's synchronous cache, not the server.
    AccountStatusResponse accountStatusResponse = delegate.getStatus();
    // A missing features block counts as not using device profiles, and a missing flag takes
    // FlagsAndPermissions.DEFAULT_USES_DEVICE_PROFILE.
    boolean usesDeviceProfiles = accountStatusResponse.features != null
            && Wire.get(accountStatusResponse.features.uses_device_profile,
                FlagsAndPermissions.DEFAULT_USES_DEVICE_PROFILE);

    if (usesDeviceProfiles) {
      // Preferences are not saved to the server through this path when device profiles are used.
      return;
    }

    // Fire-and-forget: the result is only logged on failure. The delegate throws
    // IllegalStateException if it was never init()ed.
    delegate.setPreferences(preferences)
        .subscribe(successOrFailure -> SuccessOrFailureLogger.logFailure(successOrFailure, "saving preferences to server"));
  }
}
