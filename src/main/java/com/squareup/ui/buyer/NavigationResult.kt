package com.squareup.ui.buyer

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps

/** Where the buyer goes after the receipt: loyalty enrollment, or straight on. */
sealed class NavigationResult {
  data class LoyaltyEnrollment(val loyaltyEnrollmentProps: LoyaltyEnrollmentProps) :
    NavigationResult()

  object NoLoyaltyEnrollment : NavigationResult()
}
