package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native timer API, through which the library asks the POS for timers. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class TimerNativeJNI {
  public final static native long initialize_timer_api(Object jarg1);
  public final static native void on_timer_expired(long jarg1, long jarg2, long jarg3);
}
