package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native library logging switch. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class LogNativeJNI {
  public final static native void set_logging_enabled(boolean jarg1);
}
