package com.squareup.sdk.reader.authorization

/** Carries a failed authorization's [errorResult] from the request chain to its subscriber. */
class AuthorizationException(
  val errorResult: AuthorizeErrorResult
) : RuntimeException("Authorization failed: $errorResult")
