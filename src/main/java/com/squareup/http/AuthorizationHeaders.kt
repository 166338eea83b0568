package com.squareup.http

import kotlin.jvm.JvmStatic

/**
 * Builds and parses Authorization header values, using a "Session " prefix for session tokens and
 * "Bearer " for bearer values.
 */
object AuthorizationHeaders {
  const val AUTHORIZATION_HEADER = "Authorization"
  private const val AUTHORIZATION_PREFIX = "Session "

  private const val AUTHORIZATION_TYPE_BEARER = "Bearer"

  fun bearerAuthorizationHeaderValue(value: String) =
    "$AUTHORIZATION_TYPE_BEARER $value"

  @JvmStatic
  fun authorizationHeaderValueFrom(sessionToken: String) =
    AUTHORIZATION_PREFIX + sessionToken

  /**
   * "Session abc" yields "abc", and any header without the prefix yields null.
   */
  @JvmStatic
  fun sessionTokenFromAuthorizationHeader(header: String) =
    header.substringAfter(AUTHORIZATION_PREFIX)
        .takeIf { header.startsWith(AUTHORIZATION_PREFIX) }
}
