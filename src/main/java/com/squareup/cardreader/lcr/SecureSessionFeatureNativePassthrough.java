/*
 * Implements SecureSessionFeatureNativeInterface by forwarding each of its eleven methods to the
 * same-named static method in SecureSessionFeatureNative with the same arguments. It adds no
 * state, checks or conversion, so its behaviour on null handles, 0 results and enum mapping is
 * exactly that of the static wrappers.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to SecureSessionFeatureNative. */
public class SecureSessionFeatureNativePassthrough implements SecureSessionFeatureNativeInterface {
  /**
   * A 0 native handle comes back as null, so callers have to check the result before using the
   * feature.
   */
  @Override public SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback, Object minesweeperTicket) {
    return SecureSessionFeatureNative.securesession_initialize(cardreader, callback, minesweeperTicket);
  }

  @Override public CrSecureSessionResult cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.cr_securesession_feature_term(feature);
  }

  @Override public CrSecureSessionResult cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.cr_securesession_feature_free(feature);
  }

  @Override public CrSecureSessionResult cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.cr_securesession_feature_establish_session(feature);
  }

  @Override public CrSecureSessionResult cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.cr_securesession_feature_notify_server_error(feature);
  }

  @Override public CrSecureSessionResult cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.cr_securesession_feature_pin_bypass(feature);
  }

  /**
   * Returns the native-built result object without touching it.
   */
  @Override public SecureSessionServerMessageResult securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] message) {
    return SecureSessionFeatureNative.securesession_recv_server_message(feature, message);
  }

  /**
   * Like pin_add_digit and set_kb, pin_reset gives the caller no result value.
   */
  @Override public void pin_reset(SWIGTYPE_p_cr_securesession_feature_t feature) {
    SecureSessionFeatureNative.pin_reset(feature);
  }

  /**
   * The digit is passed on without validation.
   */
  @Override public void pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t feature, int digit) {
    SecureSessionFeatureNative.pin_add_digit(feature, digit);
  }

  @Override public CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t feature) {
    return SecureSessionFeatureNative.pin_submit(feature);
  }

  /**
   * The kb array is handed on as the same reference.
   */
  @Override public void set_kb(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] kb) {
    SecureSessionFeatureNative.set_kb(feature, kb);
  }
}
