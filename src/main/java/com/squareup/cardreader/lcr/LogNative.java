package com.squareup.cardreader.lcr;

/**
 * Static wrappers over LogNativeJNI for the library logging switch: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class LogNative {
  public static void set_logging_enabled(boolean enabled) {
    LogNativeJNI.set_logging_enabled(enabled);
  }
}
