/*
 * Keeps the account status cache in step with status fetches, login responses and preference
 * writes, and emits changes through two relays. init() must run once before setPreferences. It
 * binds the cache to this service, replays any cached status and sets the crash-report user id. A
 * successful response goes through updateCache (store, crash id, breadcrumb), then is emitted on
 * the main thread, then the server clock offset is published. A response without success clears
 * the cache instead.
 */
package com.squareup.accountstatus;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crash.Breadcrumb;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.http.AuthorizationHeaders;
import com.squareup.logging.RemoteLog;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.SquareCallback;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.User;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.server.accountstatus.AccountStatusServiceKt;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * <p>Wraps the account status service and keeps the transitional account status
 * cache up to date.
 *
 * <p>After init'ing with {@link #init()}, account status is available in two forms.
 * <ul>
 *     <li>{@link #getStatus()} gives synchronous access to cached data.
 *     <li>{@link #accountStatusResponse} replays the current cached status, then emits
 *         updated statuses <em>from the main thread</em>.
 * </ul>
 */
public class PersistentAccountStatusService implements QuietServerPreferences {
  /**
   * BehaviorRelay replays its latest value to new subscribers. It has no initial value, so nothing
   * is emitted before the first post.
   */
  private final BehaviorRelay<AccountStatusResponse> accountStatusResponse = BehaviorRelay.create();
  /**
   * Example: server time 1,000,000 ms at elapsed realtime 40,000 ms stores 960,000; adding a later
   * elapsed realtime gives a server-based current time.
   */
  private final BehaviorRelay<Long> serverTimeMinusElapsedRealtime = BehaviorRelay.create();
  private final Lazy<DeviceIdProvider> deviceId;
  /**
   * Checked only by init() and setPreferences().
   */
  private boolean initialized = false;
  private final Lazy<AccountStatusService> accountStatusService;
  private final TransitionalAccountStatusResponseCache accountStatusResponseCache;
  private final CrashUserIdentifierRelay crashUserIdentifierRelay;
  private final Clock clock;
  private final Provider<String> sessionTokenProvider;
  private final ThreadEnforcer threadEnforcer;

  @Inject public PersistentAccountStatusService(Lazy<DeviceIdProvider> deviceId,
      Lazy<AccountStatusService> accountStatusService,
      TransitionalAccountStatusResponseCache accountStatusResponseCache,
      CrashUserIdentifierRelay crashUserIdentifierRelay, Clock clock,
      Provider<String> sessionTokenProvider, @Main ThreadEnforcer threadEnforcer) {
    this.deviceId = deviceId;
    this.accountStatusService = accountStatusService;
    this.accountStatusResponseCache = accountStatusResponseCache;
    this.crashUserIdentifierRelay = crashUserIdentifierRelay;
    this.clock = clock;
    this.sessionTokenProvider = sessionTokenProvider;
    this.threadEnforcer = threadEnforcer;
  }

  public void init() {
    if (initialized) throw new IllegalStateException("Already initialized.");
    initialized = true;
    // The cache is bound before any read, because the steps below read it.
    accountStatusResponseCache.init(this);
    // Kick off receipt events for any previously-cached response.
    if (accountStatusResponseCache.get() != AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE) {
      postStatusUpdateEvent();
    }
    configureCrashReporter(accountStatusResponseCache.get().user);
  }

  /**
   * Crash reports are keyed by the user token, or by the device id when there is no user.
   */
  private void configureCrashReporter(User user) {
    if (user != null) {
      crashUserIdentifierRelay.updateUserIdentifier(user.token);
    } else {
      crashUserIdentifierRelay.updateUserIdentifier(deviceId.get().getDeviceId().getId());
    }
  }

  public void onLoggedIn() {
    accountStatusResponseCache.onLoggedIn();
  }

  @Deprecated
  public AccountStatusResponse getStatus() {
    return accountStatusResponseCache.get();
  }

  /** Emits differences between the last known server time and elapsed realtime. */
  public Observable<Long> serverTimeMinusElapsedRealtime() {
    return serverTimeMinusElapsedRealtime;
  }

  @Deprecated
  public Observable<AccountStatusResponse> accountStatusResponse() {
    return accountStatusResponse;
  }

  private void postStatusUpdateEvent() {
    // Every emission passes the @Main enforcer check first.
    threadEnforcer.confine();
    accountStatusResponse.accept(accountStatusResponseCache.get());
  }

  private void postServerTimeUpdateEvent(String iso8601DateString) {
    try {
      // A null or malformed string lands in the catch block; it is logged and nothing is emitted.
      long now = Times.parseIso8601Date(iso8601DateString).getTime();
      long elapsed = clock.getElapsedRealtime();
      serverTimeMinusElapsedRealtime.accept(now - elapsed);
    } catch (Exception ex) {
      RemoteLog.w(ex, "Unable to parse server time \"" + iso8601DateString + "\"");
    }
  }

  @Deprecated
  public Single<SuccessOrFailure<Preferences>> setPreferences(final PreferencesRequest request) {
    if (!initialized) throw new IllegalStateException("You forgot to call init()");
    // The status is posted right after the cache call returns, without waiting for the returned
    // Single.
    Single<SuccessOrFailure<Preferences>> result = accountStatusResponseCache.setPreferences(request);
    postStatusUpdateEvent();
    return result;
  }

  @Override public Single<SuccessOrFailure<Preferences>> setPreferencesQuietly(PreferencesRequest preferences) {
    // Unlike setPreferences, this skips the cache's own write path and sends directly with the
    // current session token.
    return accountStatusService
        .get()
        .setPreferences(AuthorizationHeaders.authorizationHeaderValueFrom(sessionTokenProvider.get()), preferences)
        .successOrFailure()
        .map(result -> result.map(Preferences::populateDefaults))
        .doOnSuccess(result -> {
          // On failure this is null and the cache is left untouched.
          Preferences serverPrefs = result.getOkayResponse();
          if (serverPrefs != null) {
            // Copies the cached response, replacing only its preferences.
            AccountStatusResponse newResponse = accountStatusResponseCache.get()
                .newBuilder()
                .preferences(serverPrefs)
                .build();
            updateCache(newResponse);
            postStatusUpdateEvent();
          }
        });
  }

  /**
   * Fetches the status for the current session. A successful response is cached,
   * handed to the callback and emitted to subscribers of {@link #accountStatusResponse};
   * otherwise the failure is passed to the callback.
   */
  public void status(SquareCallback<AccountStatusResponse> callback) {
    // The session token is read at call time; the subscription has no error handler.
    privateObserveStatus(sessionTokenProvider.get())
        .subscribe(successOrFailure -> {
          AccountStatusResponse actualResponse = successOrFailure.getOkayResponse();
          if (actualResponse != null) {
            onStatusResponseReceived(actualResponse, callback);
          } else {
            // Failures reach the callback whole through accept; successes go through call inside
            // onStatusResponseReceived.
            callback.accept(successOrFailure);
          }
        });
  }

  /**
   * @param sessionId the session token used to fetch the status.
   */
  public Single<SuccessOrFailure<AccountStatusResponse>> observeStatus(final String sessionId) {
    // The caching side effects run only when the returned Single is subscribed and succeeds.
    return privateObserveStatus(sessionId)
        .doOnSuccess(successOrFailure -> {
          AccountStatusResponse actualResponse = successOrFailure.getOkayResponse();
          if (actualResponse != null) {
            onStatusResponseReceived(actualResponse, null);
          }
        });
  }

  private Single<SuccessOrFailure<AccountStatusResponse>> privateObserveStatus(String sessionId) {
    return AccountStatusServiceKt.getAccountStatusWithDefaults(accountStatusService.get(),
        AuthorizationHeaders.authorizationHeaderValueFrom(sessionId));
  }

  /**
   * put comes first so that the breadcrumb below describes the new cache state.
   */
  void updateCache(AccountStatusResponse response) {
    accountStatusResponseCache.put(response);
    configureCrashReporter(response.user);
    dropBreadcrumb("cache replaced");
  }

  public void clearCache() {
    accountStatusResponseCache.clear();
    dropBreadcrumb("cache cleared");
  }

  public void onLoginResponseReceived(AccountStatusResponse response) {
    // An unsuccessful login response clears the cache and emits no event.
    if (!response.success) {
      clearCache();
      return;
    }
    updateCache(response); // Cache the account status API call
    postStatusUpdateEvent(); // Fire status update events
    // Runs after the status event, so status subscribers are notified before the time offset
    // changes.
    postServerTimeUpdateEvent(response.server_time);
  }

  /**
   * Override any existing {@link AccountStatusResponse} with a new one obtained from the server.
   */
  private void onStatusResponseReceived(AccountStatusResponse response,
      SquareCallback<? super AccountStatusResponse> callback) {
    if (!response.success) {
      clearCache();
      if (callback != null) {
        // The callback gets the failing response after the cache is already cleared.
        callback.call(response);
      }
      return;
    }
    updateCache(response); // Cache the account status API call
    // The callback runs before relay subscribers are notified, but already sees the new cache.
    if (callback != null) {
      callback.call(response);
    }
    postStatusUpdateEvent(); // Fire status update events
    postServerTimeUpdateEvent(response.server_time);
  }

  private void dropBreadcrumb(String message) {
    AccountStatusResponse status = accountStatusResponseCache.get();
    Map<String, String> details = new LinkedHashMap<>();
    // True whenever the cache holds anything other than the empty sentinel.
    details.put("new status set", Boolean.toString(status != AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE));
    User user = status.user;
    // A blank token counts as unset.
    boolean userIdSet = user != null && !Strings.isBlank(user.token);
    details.put("user token set", Boolean.toString(userIdSet));
    Breadcrumb.drop(PersistentAccountStatusService.class.getSimpleName() + ": " + message, details);
  }
}
