package com.squareup

/** How a payment was taken, as a dangling authorization records it. */
enum class PaymentType {
  /** A bill's card tenders, voided by cancelling the bill or removing the tenders. */
  BILL
}
