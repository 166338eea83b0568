package com.squareup.onboardingv2.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the three reasons needs no else branch.
 */
sealed class UnderwritingUnapprovedReason : Parcelable {
  @Parcelize
  object Declined : UnderwritingUnapprovedReason()

  /** There was an unexpected error in the underwriting process */
  @Parcelize
  object Errored : UnderwritingUnapprovedReason()

  @Parcelize
  object QuizTimedOut : UnderwritingUnapprovedReason()
}
