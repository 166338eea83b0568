package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to LogNative. */
public class LogNativePassthrough implements LogNativeInterface {
  @Override public void set_logging_enabled(boolean enabled) {
    LogNative.set_logging_enabled(enabled);
  }
}
