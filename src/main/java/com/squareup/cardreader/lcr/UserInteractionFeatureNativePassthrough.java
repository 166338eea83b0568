package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to UserInteractionFeatureNative. */
public class UserInteractionFeatureNativePassthrough implements UserInteractionFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return UserInteractionFeatureNative.user_interaction_initialize(cardreader);
  }

  @Override public CrUserInteractionResult cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t feature) {
    return UserInteractionFeatureNative.cr_user_interaction_term(feature);
  }

  @Override public CrUserInteractionResult cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t feature) {
    return UserInteractionFeatureNative.cr_user_interaction_free(feature);
  }

  @Override public CrUserInteractionResult cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t feature) {
    return UserInteractionFeatureNative.cr_user_interaction_identify_reader(feature);
  }
}
