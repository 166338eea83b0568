/*
 * Turns each Java call on the system feature into one native call and turns the native reply back
 * into Java types. Initialization takes a cardreader handle and a callback object and yields the
 * system handle, which every other method here takes as its first argument.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SystemFeatureNativeJNI for the system feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class SystemFeatureNative {
  /**
   * A zero address from native initialization yields null instead of a wrapper, so callers must
   * check for null before passing the handle to the other methods here.
   */
  public static SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    long cPtr = SystemFeatureNativeJNI.system_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_system_t(cPtr, false);
  }

  public static CrSystemResult cr_system_term(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_term(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult cr_system_free(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_free(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  public static CrSystemResult cr_system_read_system_info(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_read_system_info(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  /**
   * The name and value cross to native as given, and the native int reply is mapped to a
   * CrSystemResult.
   */
  public static CrSystemResult system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t system, String name, int value) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t.getCPtr(system), name, value));
  }

  public static CrSystemResult cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t system) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t.getCPtr(system)));
  }

  /**
   * The feature travels as its swigValue(), so the Java enum's numbering must match the native
   * one.
   */
  public static CrSystemResult cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t system, CrsHardwarePlatformFeature feature) {
    return CrSystemResult.swigToEnum(SystemFeatureNativeJNI.cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t.getCPtr(system), feature.swigValue()));
  }
}
