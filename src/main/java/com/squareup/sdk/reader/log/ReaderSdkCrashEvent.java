package com.squareup.sdk.reader.log;

import com.squareup.analytics.event.v1.CrashEvent;

/** A crash of an app that embeds the SDK, with what tells whether the SDK had a part in it. */
public class ReaderSdkCrashEvent extends CrashEvent {
  private static final String READER_SDK_CRASH = "Reader SDK Crash";

  public final boolean square_in_stacktrace;
  public final boolean dependencies_in_stacktrace;
  public final boolean authorization_in_progress;
  public final boolean sdk_activity_resumed;
  public final boolean is_sdk_crash;

  public ReaderSdkCrashEvent(Throwable throwable, boolean squareInStacktrace,
      boolean dependenciesInStacktrace, boolean authorizationInProgress,
      boolean sdkActivityResumed, boolean isSdkCrash) {
    super(READER_SDK_CRASH, throwable);
    this.square_in_stacktrace = squareInStacktrace;
    this.dependencies_in_stacktrace = dependenciesInStacktrace;
    this.authorization_in_progress = authorizationInProgress;
    this.sdk_activity_resumed = sdkActivityResumed;
    this.is_sdk_crash = isSdkCrash;
  }
}
