package com.squareup.sdk.reader2.account.status

/**
 * Represents unique seller flags and permissions.
 */
data class FlagsAndPermissionsStatusInfo(
  val featureFlagEligibleForSquareCardProcessing: Boolean,
  val featureFlagUseMagstripeOnlyReaders: Boolean,
  val featureFlagUseR12: Boolean,
  val featureFlagUseR6: Boolean,
  val featureFlagCanPlayMastercardEmvTones: Boolean,
  val featureFlagAcceptEbtPayments: Boolean
  )
