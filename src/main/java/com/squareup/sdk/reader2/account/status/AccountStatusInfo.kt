package com.squareup.sdk.reader2.account.status

/**
 * Represents unique seller content.
 */
data class AccountStatusInfo(
  val encryptionKey: String,
  val expirationMillis: Long,
  val rawCertificate: String,
  val featureFlags: FlagsAndPermissionsStatusInfo
)
