package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader2.core.ErrorCode

/**
 * Why [AuthorizationManager.authorize] failed.
 */
enum class AuthorizeErrorCode(override val isUsageError: Boolean) : ErrorCode {
  /** The app called authorize when it could not be done; the debug code says why. */
  USAGE_ERROR(true),

  /** The payments server could not be reached, or could not answer; try again. */
  NO_NETWORK(false),

  /** The server refused the access token, the location or the seller's account. */
  DENIED(false),
}
