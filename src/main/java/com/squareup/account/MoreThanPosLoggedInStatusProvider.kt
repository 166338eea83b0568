package com.squareup.account

/** Whether a merchant is logged in, for code outside the point of sale. */
interface MoreThanPosLoggedInStatusProvider {
  val isLoggedIn: Boolean
}
