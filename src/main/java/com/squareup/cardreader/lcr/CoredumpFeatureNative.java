/*
 * Exposes the native core dump feature to Java as static calls. coredump_initialize takes a card
 * reader handle and a callback object and returns a core dump handle. Each of the other six
 * methods takes that handle and maps the native int result to CrCoredumpResult.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over CoredumpFeatureNativeJNI for the core dump feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class CoredumpFeatureNative {
  public static SWIGTYPE_p_cr_coredump_t coredump_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    long cPtr = CoredumpFeatureNativeJNI.coredump_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_coredump_t(cPtr, false);
  }

  public static CrCoredumpResult cr_coredump_term(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_term(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_free(SWIGTYPE_p_cr_coredump_t coredump) {
    // Unlike the audio and BLE free calls, which return nothing, this free returns a status.
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_free(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t coredump) {
    // Returns only a CrCoredumpResult status. Whatever info the native call gathers is not part of
    // this return value, and get_data below works the same way.
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }

  public static CrCoredumpResult cr_coredump_erase(SWIGTYPE_p_cr_coredump_t coredump) {
    return CrCoredumpResult.swigToEnum(CoredumpFeatureNativeJNI.cr_coredump_erase(SWIGTYPE_p_cr_coredump_t.getCPtr(coredump)));
  }
}
