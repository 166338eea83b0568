package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native secure session feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class SecureSessionFeatureNativeJNI {
  public final static native long securesession_initialize(long jarg1, Object jarg2, Object jarg3);
  public final static native int cr_securesession_feature_term(long jarg1);
  public final static native int cr_securesession_feature_free(long jarg1);
  public final static native int cr_securesession_feature_establish_session(long jarg1);
  public final static native int cr_securesession_feature_notify_server_error(long jarg1);
  public final static native int cr_securesession_feature_pin_bypass(long jarg1);
  public final static native SecureSessionServerMessageResult securesession_recv_server_message(long jarg1, byte[] jarg2);
  public final static native void pin_reset(long jarg1);
  public final static native void pin_add_digit(long jarg1, int jarg2);
  public final static native int pin_submit(long jarg1);
  public final static native void set_kb(long jarg1, byte[] jarg2);
}
