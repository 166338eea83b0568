package com.squareup.balance.core.twofactorauth

sealed class BalanceTwoFactorAuthResult {
  /** The code was verified. */
  object Verified : BalanceTwoFactorAuthResult()

  /** The seller left before a code was verified. */
  object Canceled : BalanceTwoFactorAuthResult()
}
