package com.squareup.loyalty.enrollment

/** How loyalty enrollment ended. */
sealed class LoyaltyEnrollmentOutput {
  /** The buyer is done: start a new sale. */
  object NewSale : LoyaltyEnrollmentOutput()

  /** Enrollment had nothing to show and skipped itself. */
  object AutomaticallySkipped : LoyaltyEnrollmentOutput()
}
