package com.squareup.receiving

/**
 * Turns each outcome of a [ReceivedResponse] into a [R]: exactly one of its functions runs for a
 * response (see [ReceivedResponse.map]).
 */
interface ReceivedMapper<in T, out R> {
  fun isAccepted(response: T): R

  fun isRejected(response: T): R

  fun isNetworkError(): R

  /** A 4xx answer other than 401; [response] is null when its body could not be read. */
  fun isClientError(response: T?, statusCode: Int): R

  fun isServerError(statusCode: Int): R

  fun isSessionExpired(): R
}
