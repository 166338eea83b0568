/*
 * Static Java entry points for the native ECR feature. Each method unwraps its typed handle to a
 * raw pointer, calls the matching EcrFeatureNativeJNI function, and wraps any int result as a
 * CrEcrResult. The handle comes from ecr_initialize, and every other method takes that handle as
 * its first argument.
 */
package com.squareup.cardreader.lcr;

public class EcrFeatureNative {
  public static CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr) {
    // CrEcrResult.swigToEnum throws IllegalArgumentException if native code returns a code with no
    // constant.
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_term(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_free(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  public static CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr) {
    return CrEcrResult.swigToEnum(EcrFeatureNativeJNI.cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr)));
  }

  /**
   * The callback object goes to native code unchanged. A 0 pointer from native code becomes null,
   * so callers must check before using the handle.
   */
  public static SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback) {
    long cPtr = EcrFeatureNativeJNI.ecr_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(reader_ptr), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_ecr_t(cPtr, false);
  }

  /**
   * The byte array is passed to JNI as is, with no copy or length check on this side.
   */
  public static void ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] apdu) {
    EcrFeatureNativeJNI.ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr), apdu);
  }

  /**
   * Modulus and exponent arrays and the fingerprint string go straight to native code in this
   * argument order.
   */
  public static void ecr_send_rsa_public_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent, String fingerprint) {
    EcrFeatureNativeJNI.ecr_send_rsa_public_key(SWIGTYPE_p_cr_ecr_t.getCPtr(ecr), modulus, exponent, fingerprint);
  }

}
