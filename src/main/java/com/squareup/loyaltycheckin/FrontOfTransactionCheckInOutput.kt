package com.squareup.loyaltycheckin

import com.squareup.protos.client.rolodex.Contact

/** What the loyalty check-in tells the sale. */
sealed class FrontOfTransactionCheckInOutput {
  /** The checked-in buyer is the sale's customer. */
  data class ContactCheckedIn(val contact: Contact) : FrontOfTransactionCheckInOutput()

  /** A redeemed reward's coupon came off the cart: the buyer holds [newPointsTotal] points again. */
  data class RemoveCoupon(val newPointsTotal: Int) : FrontOfTransactionCheckInOutput()

  /** The check-in is over. */
  object Exit : FrontOfTransactionCheckInOutput()
}
