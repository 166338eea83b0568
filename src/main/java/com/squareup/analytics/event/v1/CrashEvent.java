package com.squareup.analytics.event.v1;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** A crash, logged on the CRASH stream with the class and message of what was thrown. */
public class CrashEvent extends EventStreamEvent {
  private static final String POS_NATIVE_CRASH = "POS Native Crash";

  public final String exception_class;
  public final String exception_message;

  protected CrashEvent(String value, Throwable throwable) {
    super(EventStream.Name.CRASH, value);
    exception_class = throwable.getClass().getName();
    exception_message = throwable.getMessage();
  }

  /** A crash in native code, reported on a later run. */
  public static CrashEvent posNativeCrash(Throwable throwable) {
    return new CrashEvent(POS_NATIVE_CRASH, throwable);
  }
}
