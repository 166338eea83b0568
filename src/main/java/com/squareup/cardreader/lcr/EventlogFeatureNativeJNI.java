package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native event log feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class EventlogFeatureNativeJNI {
  public final static native int cr_eventlog_term(long jarg1);
  public final static native int cr_eventlog_free(long jarg1);
  public final static native long eventlog_initialize(long jarg1, Object jarg2);
}
