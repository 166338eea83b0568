/*
 * Implements SecureTouchFeatureNativeInterface by calling the same-named static method in
 * SecureTouchFeatureNative for each of its five methods, with unchanged arguments. It holds no
 * state, so null handling, enum conversion and result mapping are those of the static wrappers.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to SecureTouchFeatureNative. */
public class SecureTouchFeatureNativePassthrough implements SecureTouchFeatureNativeInterface {
  /**
   * Null comes back when native initialization yields a 0 handle.
   */
  @Override public SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    return SecureTouchFeatureNative.secure_touch_initialize(cardreader, callback);
  }

  @Override public CrSecureTouchResult cr_secure_touch_mode_feature_term(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_term(feature);
  }

  @Override public CrSecureTouchResult cr_secure_touch_mode_feature_free(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_free(feature);
  }

  @Override public CrSecureTouchResult cr_secure_touch_mode_feature_regular_set_button_location(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature, CrsStmPinPadButtonInfo buttonInfo) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_regular_set_button_location(feature, buttonInfo);
  }

  /**
   * A null configType fails inside the static wrapper when it calls swigValue().
   */
  @Override public CrSecureTouchResult cr_secure_touch_mode_feature_sent_pinpad_configs(SWIGTYPE_p_cr_secure_touch_mode_feature_t feature, CrsStmPinPadConfigType configType, boolean activatePinBypass) {
    return SecureTouchFeatureNative.cr_secure_touch_mode_feature_sent_pinpad_configs(feature, configType, activatePinBypass);
  }
}
