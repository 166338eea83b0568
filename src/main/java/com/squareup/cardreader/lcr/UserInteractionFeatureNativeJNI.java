package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native user interaction feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class UserInteractionFeatureNativeJNI {
  public final static native long user_interaction_initialize(long jarg1);
  public final static native int cr_user_interaction_term(long jarg1);
  public final static native int cr_user_interaction_free(long jarg1);
  public final static native int cr_user_interaction_identify_reader(long jarg1);
}
