/*
 * Wraps the native secure session feature for Java callers. securesession_initialize turns a card
 * reader handle plus two opaque objects into a feature handle, and every other method takes that
 * handle back, unwraps it to its address and calls the matching JNI entry. The PIN methods
 * pin_reset, pin_add_digit and pin_submit act on that same handle. Results come back as
 * CrSecureSessionResult, except for the server message call, which receives a ready-built object.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over SecureSessionFeatureNativeJNI for the secure session feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class SecureSessionFeatureNative {
  /**
   * The callback and minesweeperTicket objects go to native as they are, and a null cardreader
   * crosses as address 0 because getCPtr maps null to 0.
   */
  public static SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback, Object minesweeperTicket) {
    long cPtr = SecureSessionFeatureNativeJNI.securesession_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback, minesweeperTicket);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_securesession_feature_t(cPtr, false);
  }

  public static CrSecureSessionResult cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  /**
   * Freeing does not clear the Java handle, which still holds its address afterwards.
   */
  public static CrSecureSessionResult cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  public static CrSecureSessionResult cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  public static CrSecureSessionResult cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  public static CrSecureSessionResult cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  /**
   * No enum mapping happens here: the JNI call returns a SecureSessionServerMessageResult that the
   * native side constructs itself, and the message array is passed as given.
   */
  public static SecureSessionServerMessageResult securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] message) {
    return SecureSessionFeatureNativeJNI.securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature), message);
  }

  public static void pin_reset(SWIGTYPE_p_cr_securesession_feature_t feature) {
    SecureSessionFeatureNativeJNI.pin_reset(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature));
  }

  /**
   * The digit goes to native as the raw int, with no range check on the Java side. The void PIN
   * calls report no result, so pin_submit is the first of them to return an outcome.
   */
  public static void pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t feature, int digit) {
    SecureSessionFeatureNativeJNI.pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature), digit);
  }

  public static CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return CrSecureSessionResult.swigToEnum(SecureSessionFeatureNativeJNI.pin_submit(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature)));
  }

  /**
   * The kb array goes to native unchanged, and nothing is returned.
   */
  public static void set_kb(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] kb) {
    SecureSessionFeatureNativeJNI.set_kb(SWIGTYPE_p_cr_securesession_feature_t.getCPtr(feature), kb);
  }
}
