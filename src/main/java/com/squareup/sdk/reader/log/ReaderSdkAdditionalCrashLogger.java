/*
 * Works out five true/false crash flags for a throwable and either records them as metadata on the
 * MISC tab or sends them to analytics inside a crash event. Both entry points build their own
 * ThrowableMetadata, which scans the stack trace and its cause chain for class-name prefixes,
 * reads the current authorization state, and checks the foreground activity against a fixed list
 * of activity class names. isSdkCrash is true when any of the other four flags is. Each call
 * recomputes the flags, so the authorization and foreground-activity values reflect the moment of
 * that call.
 */
package com.squareup.sdk.reader.log;

import android.app.Activity;

import com.squareup.analytics.Analytics;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.crash.CrashMetadata;
import com.squareup.sdk.reader.Client;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.LocationActivity;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.util.ForegroundActivityProvider;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import static com.squareup.crash.CrashMetadata.Tab.MISC;

/** Logs additional crash metadata and sends a crash event to analytics. */
public class ReaderSdkAdditionalCrashLogger implements CrashAdditionalLogger, CrashMetadata.Client {
  private final Analytics analytics;
  private final AuthorizationManager authorizationManager;
  private final ForegroundActivityProvider activityProvider;

  /**
   * Matching is by exact fully qualified name, so a subclass of one of these activities is not
   * counted as an SDK activity.
   */
  private static final List<String> READER_SDK_ACTIVITIES = Arrays.asList(
      ApiActivity.class.getName(),
      ApiMainActivity.class.getName(),
      LocationActivity.class.getName());

  @Inject
  ReaderSdkAdditionalCrashLogger(
      Analytics analytics,
      AuthorizationManager authorizationManager,
      ForegroundActivityProvider activityProvider) {
    this.analytics = analytics;
    this.authorizationManager = authorizationManager;
    this.activityProvider = activityProvider;
  }

  @Override public void logCrashMetadata(Throwable throwable, CrashMetadata crashMetadata) {
    // The client id is recorded on every crash, whatever the computed flags turn out to be.
    crashMetadata.set(MISC, "readerSdkClientId", Client.CLIENT_ID);

    ThrowableMetadata throwableMetadata = new ThrowableMetadata(throwable);
    crashMetadata.set(MISC, "squareInStacktrace",
        Boolean.toString(throwableMetadata.squareInStacktrace));
    crashMetadata.set(MISC, "dependenciesInStacktrace",
        Boolean.toString(throwableMetadata.dependenciesInStacktrace));
    crashMetadata.set(MISC, "authorizationInProgress",
        Boolean.toString(throwableMetadata.authorizationInProgress));
    crashMetadata.set(MISC, "sdkActivityResumed", Boolean.toString(throwableMetadata.sdkActivityResumed));
    crashMetadata.set(MISC, "isSdkCrash", Boolean.toString(throwableMetadata.isSdkCrash));
  }

  @Override public void addLogs(Throwable throwable) {
    // Flags are computed again here rather than shared with logCrashMetadata, so the two outputs
    // can differ if state changed between the calls.
    ThrowableMetadata throwableMetadata = new ThrowableMetadata(throwable);
    analytics.logCrashSync(new ReaderSdkCrashEvent(throwable,
        throwableMetadata.squareInStacktrace,
        throwableMetadata.dependenciesInStacktrace,
        throwableMetadata.authorizationInProgress,
        throwableMetadata.sdkActivityResumed,
        throwableMetadata.isSdkCrash));
  }

  /**
   * Non-static inner class so its constructor can reach the enclosing instance's
   * authorizationManager and activityProvider.
   */
  private class ThrowableMetadata {
    final boolean squareInStacktrace;
    final boolean dependenciesInStacktrace;
    final boolean authorizationInProgress;
    final boolean sdkActivityResumed;
    final boolean isSdkCrash;

    ThrowableMetadata(Throwable throwable) {
      this.squareInStacktrace = stackTraceStartsWith(throwable, "com.squareup.");

      this.dependenciesInStacktrace = stackTraceStartsWith(throwable, "shadow.");

      this.authorizationInProgress = authorizationManager.getAuthorizationState().isAuthorizationInProgress();

      Activity activity = activityProvider.foregroundActivity();
      // A null foreground activity, as when no activity is showing, gives false rather than
      // failing.
      sdkActivityResumed =
          activity != null && READER_SDK_ACTIVITIES.contains(activity.getClass().getName());

      // For example, a crash whose frames are all third-party, with no authorization running and
      // an unlisted activity in front, gives false; any single true flag makes it true.
      this.isSdkCrash =
          squareInStacktrace || dependenciesInStacktrace || authorizationInProgress
              || sdkActivityResumed;
    }
  }

  /**
   * Checks every frame of the throwable, then of each cause in turn, returning true at the first
   * class name with the given prefix; a null throwable gives false.
   */
  private static boolean stackTraceStartsWith(Throwable toSearch, String substring) {
    while (toSearch != null) {
      for (StackTraceElement el : toSearch.getStackTrace()) {
        if (el.getClassName().startsWith(substring)) {
          return true;
        }
      }

      // Following the cause means an SDK frame found only in a wrapped exception, such as a
      // RuntimeException around an SDK error, still counts.
      toSearch = toSearch.getCause();
    }

    return false;
  }
}
