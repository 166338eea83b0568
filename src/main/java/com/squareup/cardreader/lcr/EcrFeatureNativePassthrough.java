/*
 * Implements EcrFeatureNativeInterface by forwarding each call unchanged to the static method of
 * the same name in EcrFeatureNative. It keeps no state, so every result, null handle or exception
 * comes from that class.
 */
package com.squareup.cardreader.lcr;

public class EcrFeatureNativePassthrough implements EcrFeatureNativeInterface {

  @Override
  public CrEcrResult cr_ecr_term(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_term(ecr);
  }

  @Override
  public CrEcrResult cr_ecr_free(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_free(ecr);
  }

  @Override
  public CrEcrResult cr_ecr_send_card_detected(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_detected(ecr);
  }

  @Override
  public CrEcrResult cr_ecr_send_card_error(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_error(ecr);
  }

  @Override
  public CrEcrResult cr_ecr_send_card_deactivated(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_deactivated(ecr);
  }

  @Override
  public CrEcrResult cr_ecr_send_card_removed(SWIGTYPE_p_cr_ecr_t ecr) {
    return EcrFeatureNative.cr_ecr_send_card_removed(ecr);
  }

  @Override
  public SWIGTYPE_p_cr_ecr_t ecr_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback) {
    return EcrFeatureNative.ecr_initialize(reader_ptr, callback);
  }

  @Override
  public void ecr_send_response_apdu(SWIGTYPE_p_cr_ecr_t ecr, byte[] apdu) {
    EcrFeatureNative.ecr_send_response_apdu(ecr, apdu);
  }

  @Override
  public void ecr_send_rsa_public_key(SWIGTYPE_p_cr_ecr_t ecr, byte[] modulus, byte[] exponent, String fingerprint) {
    EcrFeatureNative.ecr_send_rsa_public_key(ecr, modulus, exponent, fingerprint);
  }
}
