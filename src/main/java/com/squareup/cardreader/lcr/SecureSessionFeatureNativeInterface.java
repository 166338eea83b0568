/*
 * Declares, as instance methods, the same eleven secure session calls that
 * SecureSessionFeatureNative offers statically, with identical parameter and return types. Code
 * can depend on this type and be given SecureSessionFeatureNativePassthrough or another
 * implementation.
 */
package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static SecureSessionFeatureNative calls, so another implementation can stand in. */
public interface SecureSessionFeatureNativeInterface {
  /**
   * Callers keep the returned handle and pass it to every other method here; in the passthrough,
   * null is the failed-initialize case.
   */
  SWIGTYPE_p_cr_securesession_feature_t securesession_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback, Object minesweeperTicket);

  CrSecureSessionResult cr_securesession_feature_term(SWIGTYPE_p_cr_securesession_feature_t feature);

  CrSecureSessionResult cr_securesession_feature_free(SWIGTYPE_p_cr_securesession_feature_t feature);

  CrSecureSessionResult cr_securesession_feature_establish_session(SWIGTYPE_p_cr_securesession_feature_t feature);

  CrSecureSessionResult cr_securesession_feature_notify_server_error(SWIGTYPE_p_cr_securesession_feature_t feature);

  CrSecureSessionResult cr_securesession_feature_pin_bypass(SWIGTYPE_p_cr_securesession_feature_t feature);

  SecureSessionServerMessageResult securesession_recv_server_message(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] message);

  void pin_reset(SWIGTYPE_p_cr_securesession_feature_t feature);

  void pin_add_digit(SWIGTYPE_p_cr_securesession_feature_t feature, int digit);

  CrSecureSessionResult pin_submit(SWIGTYPE_p_cr_securesession_feature_t feature);

  void set_kb(SWIGTYPE_p_cr_securesession_feature_t feature, byte[] kb);
}
