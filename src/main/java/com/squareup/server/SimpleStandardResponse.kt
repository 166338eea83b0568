package com.squareup.server

/**
 * A [StandardResponse] for [SimpleResponse] bodies: successful when the body says so.
 */
class SimpleStandardResponse<T : SimpleResponse>(
  factory: StandardResponse.Factory<T>
) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean = response.isSuccessful
}
