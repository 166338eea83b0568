package com.squareup.cdphelper

/**
 * clearUser keeps anonymousToken and readerSdkAppId, so a logged-out subject stays identifiable.
 */
data class CdpSubject(
  val userToken: String? = null,
  val merchantToken: String? = null,
  val anonymousToken: String? = null,
  val registeredCountryCode: String? = null,
  val readerSdkAppId: String? = null
) {

  /**
   * Resets the subject for a logged out user.
   */
  fun clearUser(): CdpSubject = copy(
      userToken = null,
      merchantToken = null,
      registeredCountryCode = null
  )
}
