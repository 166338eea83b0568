/*
 * Turns each Java call on the tamper feature into one native call on a tamper handle and maps the
 * int reply to a CrTamperResult. Initialization, from a cardreader handle and a callback object,
 * yields that handle. The status, data, tag, term and free calls all take it.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over TamperFeatureNativeJNI for the tamper feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class TamperFeatureNative {
  /**
   * A zero address from native code gives null, so callers must check the handle before using it
   * in the other calls here.
   */
  public static SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    long cPtr = TamperFeatureNativeJNI.tamper_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_tamper_t(cPtr, false);
  }

  public static CrTamperResult cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_term(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_free(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  /**
   * Only a result code comes back here, not the data itself.
   */
  public static CrTamperResult cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }

  public static CrTamperResult cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper) {
    return CrTamperResult.swigToEnum(TamperFeatureNativeJNI.cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t.getCPtr(tamper)));
  }
}
