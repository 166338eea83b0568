package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native tamper feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class TamperFeatureNativeJNI {
  public final static native long tamper_initialize(long jarg1, Object jarg2);
  public final static native int cr_tamper_term(long jarg1);
  public final static native int cr_tamper_free(long jarg1);
  public final static native int cr_tamper_get_tamper_status(long jarg1);
  public final static native int cr_tamper_get_tamper_data(long jarg1);
  public final static native int cr_tamper_reset_tag(long jarg1);
}
