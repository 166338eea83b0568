package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static UserInteractionFeatureNative calls, so another implementation can stand in. */
public interface UserInteractionFeatureNativeInterface {
  SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrUserInteractionResult cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t feature);

  CrUserInteractionResult cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t feature);

  CrUserInteractionResult cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t feature);
}
