/*
 * Declares the ECR native operations as instance methods so callers can depend on this type
 * instead of the static EcrFeatureNative class; EcrFeatureNativePassthrough is one implementation
 * that forwards to those statics.
 */
package com.squareup.cardreader.lcr;

public interface EcrFeatureNativeInterface {
  CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr);
  CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr);
  CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr);
  CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr);
  CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr);
  CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr);
  SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback);
  void ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] apdu);
  void ecr_send_rsa_public_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent, String fingerprint);
}
