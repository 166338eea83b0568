package com.squareup.cardreader.lcr;

/**
 * Static wrappers over UserInteractionFeatureNativeJNI for the user interaction feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class UserInteractionFeatureNative {
  public static SWIGTYPE_p_cr_user_interaction_t user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t cardreader) {
    long cPtr = UserInteractionFeatureNativeJNI.user_interaction_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader));
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_user_interaction_t(cPtr, false);
  }

  public static CrUserInteractionResult cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t feature) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_term(SWIGTYPE_p_cr_user_interaction_t.getCPtr(feature)));
  }

  public static CrUserInteractionResult cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t feature) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_free(SWIGTYPE_p_cr_user_interaction_t.getCPtr(feature)));
  }

  public static CrUserInteractionResult cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t feature) {
    return CrUserInteractionResult.swigToEnum(UserInteractionFeatureNativeJNI.cr_user_interaction_identify_reader(SWIGTYPE_p_cr_user_interaction_t.getCPtr(feature)));
  }
}
