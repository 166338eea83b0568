/*
 * Drives the native secure touch feature. secure_touch_initialize yields a feature handle from a
 * card reader handle and a callback. The other methods pass that handle's address to the JNI layer
 * with their arguments converted, and map each int status back to CrSecureTouchResult.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SecureTouchFeatureNativeJNI for the secure touch (on-screen PIN pad) feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class SecureTouchFeatureNative {
  public static SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    long cPtr = SecureTouchFeatureNativeJNI.secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_secure_touch_mode_feature_t(cPtr, false);
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(feature)));
  }

  public static CrSecureTouchResult cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(feature)));
  }

  /**
   * Both the button info's native address and the Java object itself go to native, matching the
   * JNI signature that takes them as a pair.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature, CrsStmPinPadButtonInfo buttonInfo) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(feature), CrsStmPinPadButtonInfo.getCPtr(buttonInfo), buttonInfo));
  }

  /**
   * configType is sent as its swigValue(), so a null configType throws NullPointerException before
   * any native call; activatePinBypass passes as a plain boolean.
   */
  public static CrSecureTouchResult cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature, CrsStmPinPadConfigType configType, boolean activatePinBypass) {
    return CrSecureTouchResult.swigToEnum(SecureTouchFeatureNativeJNI.cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t.getCPtr(feature), configType.swigValue(), activatePinBypass));
  }
}
