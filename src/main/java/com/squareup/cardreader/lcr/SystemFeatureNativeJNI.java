package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native system feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class SystemFeatureNativeJNI {
  public final static native long system_initialize(long jarg1, Object jarg2);
  public final static native int cr_system_term(long jarg1);
  public final static native int cr_system_free(long jarg1);
  public final static native int cr_system_read_system_info(long jarg1);
  public final static native int system_set_reader_feature_flag(long jarg1, String jarg2, int jarg3);
  public final static native int cr_system_mark_feature_flags_ready_to_send(long jarg1);
  public final static native int cr_system_set_hardware_platform_feature(long jarg1, int jarg2);
}
