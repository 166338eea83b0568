package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native core dump feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class CoredumpFeatureNativeJNI {
  public final static native long coredump_initialize(long jarg1, Object jarg2);
  public final static native int cr_coredump_term(long jarg1);
  public final static native int cr_coredump_free(long jarg1);
  public final static native int coredump_trigger_dump(long jarg1);
  public final static native int cr_coredump_get_info(long jarg1);
  public final static native int cr_coredump_get_data(long jarg1);
  public final static native int cr_coredump_erase(long jarg1);
}
