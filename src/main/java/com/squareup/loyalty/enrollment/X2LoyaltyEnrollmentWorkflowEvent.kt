/*
 * Defines a sealed, parcelable set of enrollment events, so a when over them can be exhaustive.
 * All but one are payload-free singletons.
 */
package com.squareup.loyalty.enrollment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class X2LoyaltyEnrollmentWorkflowEvent : Parcelable {
  @Parcelize object NewSale : X2LoyaltyEnrollmentWorkflowEvent()
  @Parcelize object NoThanks : X2LoyaltyEnrollmentWorkflowEvent()
  @Parcelize object CheckIn : X2LoyaltyEnrollmentWorkflowEvent()
  @Parcelize object ViewRewardTerms : X2LoyaltyEnrollmentWorkflowEvent()
  @Parcelize object CloseRewardTerms : X2LoyaltyEnrollmentWorkflowEvent()
  @Parcelize object CloseNumpad : X2LoyaltyEnrollmentWorkflowEvent()

  /**
   * The only event with a payload: it carries the entered phone, and as a data class two instances
   * with equal phones compare equal.
   */
  @Parcelize data class SubmitPhoneNumber(val phone: PhoneType) : X2LoyaltyEnrollmentWorkflowEvent()

  @Parcelize object SendMyStatus : X2LoyaltyEnrollmentWorkflowEvent()

  @Parcelize object SendMyStatusDialogDismissed : X2LoyaltyEnrollmentWorkflowEvent()
}
