package com.squareup.server

/**
 * A [StandardResponse] that accepts every body the server sends with a 2xx status; failures are
 * only the HTTP and network errors.
 */
class AcceptedResponse<T : Any>(
  factory: StandardResponse.Factory<T>
) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean = true
}
