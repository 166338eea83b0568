package com.squareup.analytics;

/**
 * Names of the timed operations, logged to the TIMING event stream by timing events. Each carries
 * the text logged for it.
 */
public enum RegisterTimingName {
  SERVER_CALL("Server Call"),
  TRANSACTION("Transaction"),
  PERSISTENT_BUNDLE("Persistent Bundle");

  public final String value;

  RegisterTimingName(String value) {
    this.value = value;
  }
}
