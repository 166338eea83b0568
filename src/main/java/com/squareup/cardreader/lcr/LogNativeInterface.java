package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static LogNative calls, so another implementation can stand in. */
public interface LogNativeInterface {
  void set_logging_enabled(boolean enabled);
}
