/*
 * Besides the five feature entry points, declares the native accessors for the
 * CrsStmShowPinPadResult struct: a constructor returning its address, a destructor taking that
 * address, and a set and get pair for each field. Every accessor takes the struct's address
 * followed by its Java object, the same way the feature's button call takes an address together
 * with its CrsStmPinPadButtonInfo.
 */
package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native secure touch (on-screen PIN pad) feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class SecureTouchFeatureNativeJNI {
  public final static native long secure_touch_initialize(long jarg1, Object jarg2);
  public final static native int cr_secure_touch_mode_feature_term(long jarg1);
  public final static native int cr_secure_touch_mode_feature_free(long jarg1);
  public final static native int cr_secure_touch_mode_feature_regular_set_button_location(long jarg1, long jarg2, CrsStmPinPadButtonInfo jarg2_);
  public final static native int cr_secure_touch_mode_feature_sent_pinpad_configs(long jarg1, int jarg2, boolean jarg3);

  /**
   * The returned long is the new struct's address, and delete_CrsStmShowPinPadResult takes that
   * address back.
   */
  public final static native long new_CrsStmShowPinPadResult();
  public final static native void delete_CrsStmShowPinPadResult(long jarg1);
  /**
   * number_of_buttons and config_mode cross as Java short, a signed 16-bit value.
   */
  public final static native void CrsStmShowPinPadResult_number_of_buttons_set(long jarg1, CrsStmShowPinPadResult jarg1_, short jarg2);
  public final static native short CrsStmShowPinPadResult_number_of_buttons_get(long jarg1, CrsStmShowPinPadResult jarg1_);
  /**
   * The struct-valued fields buttons, access_pin_pad_config and screen_config cross as long
   * addresses in both directions, and each setter also takes the source object.
   */
  public final static native void CrsStmShowPinPadResult_buttons_set(long jarg1, CrsStmShowPinPadResult jarg1_, long jarg2, CrsStmPinPadButtonInfo jarg2_);
  public final static native long CrsStmShowPinPadResult_buttons_get(long jarg1, CrsStmShowPinPadResult jarg1_);
  public final static native void CrsStmShowPinPadResult_config_mode_set(long jarg1, CrsStmShowPinPadResult jarg1_, short jarg2);
  public final static native short CrsStmShowPinPadResult_config_mode_get(long jarg1, CrsStmShowPinPadResult jarg1_);
  public final static native void CrsStmShowPinPadResult_access_pin_pad_config_set(long jarg1, CrsStmShowPinPadResult jarg1_, long jarg2, CrsStmAccessibilityPinPadConfig jarg2_);
  public final static native long CrsStmShowPinPadResult_access_pin_pad_config_get(long jarg1, CrsStmShowPinPadResult jarg1_);
  public final static native void CrsStmShowPinPadResult_screen_config_set(long jarg1, CrsStmShowPinPadResult jarg1_, long jarg2, CrsStmScreenConfigType jarg2_);
  public final static native long CrsStmShowPinPadResult_screen_config_get(long jarg1, CrsStmShowPinPadResult jarg1_);
  /**
   * pin_bypass_activated is the only field carried as a boolean.
   */
  public final static native void CrsStmShowPinPadResult_pin_bypass_activated_set(long jarg1, CrsStmShowPinPadResult jarg1_, boolean jarg2);
  public final static native boolean CrsStmShowPinPadResult_pin_bypass_activated_get(long jarg1, CrsStmShowPinPadResult jarg1_);
}
